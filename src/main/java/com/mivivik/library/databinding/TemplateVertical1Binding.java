/*
 * Binds the template_vertical_1 layout, a FrameLayout root holding one ImageView, to a typed
 * field. bind is the single path to an instance, used directly for an existing view or after
 * either inflate method, so lImage is always a found child.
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

public final class TemplateVertical1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView lImage;

  private TemplateVertical1Binding(@NonNull FrameLayout rootView, @NonNull ImageView lImage) {
    this.rootView = rootView;
    this.lImage = lImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateVertical1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateVertical1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_vertical_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateVertical1Binding bind(@NonNull View rootView) {
    // On the first missing view, break out; id then holds the missing view's id.
    int id;
    missingId: {
      id = R.id.l_image;
      // If the passed view is not a ViewGroup, no child can be found, and bind throws for l_image.
      ImageView lImage = ViewBindings.findChildViewById(rootView, id);
      if (lImage == null) {
        break missingId;
      }

      return new TemplateVertical1Binding((FrameLayout) rootView, lImage);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
