/*
 * Binds the template_picture_1 layout, a FrameLayout whose single looked-up child is lImage. The
 * inflate overloads end in bind. bind finds the image beneath the root and exposes the root twice:
 * once through getRoot and once as moduleContent.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplatePicture1Binding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to FrameLayout. It is the same object as moduleContent.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView lImage;

  /**
   * This field is not looked up among the children; bind assigns the root itself, so it always
   * equals rootView.
   */
  @NonNull
  public final FrameLayout moduleContent;

  private TemplatePicture1Binding(@NonNull FrameLayout rootView, @NonNull ImageView lImage,
      @NonNull FrameLayout moduleContent) {
    this.rootView = rootView;
    this.lImage = lImage;
    this.moduleContent = moduleContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplatePicture1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplatePicture1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, the inflater returns the FrameLayout itself; addView below attaches
    // it only when asked.
    View root = inflater.inflate(R.layout.template_picture_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplatePicture1Binding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.l_image;
      ImageView lImage = ViewBindings.findChildViewById(rootView, id);
      if (lImage == null) {
        break missingId;
      }

      // findChildViewById never returns the root it searches from, so the module_content view is
      // taken by casting the root directly instead of by lookup.
      FrameLayout moduleContent = (FrameLayout) rootView;

      return new TemplatePicture1Binding((FrameLayout) rootView, lImage, moduleContent);
    }
    // Only l_image can be reported here, since it is the one lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
