/*
 * Binds the template_picture_2 layout, a RelativeLayout holding two images and a spacer view. The
 * inflate overloads build the tree and pass it to bind. bind looks up lImage, lImage2 and lSpace1
 * beneath the root in that order, then uses the root itself as moduleContent. It throws with the
 * first missing id if any lookup fails.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplatePicture2Binding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to RelativeLayout. moduleContent refers to the same
   * object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView lImage;

  @NonNull
  public final ImageView lImage2;

  /**
   * This field is typed only as View, so the spacer may be any view class in the layout.
   */
  @NonNull
  public final View lSpace1;

  /**
   * bind assigns the root here rather than a looked-up child, so moduleContent == getRoot() always
   * holds.
   */
  @NonNull
  public final RelativeLayout moduleContent;

  private TemplatePicture2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView lImage,
      @NonNull ImageView lImage2, @NonNull View lSpace1, @NonNull RelativeLayout moduleContent) {
    this.rootView = rootView;
    this.lImage = lImage;
    this.lImage2 = lImage2;
    this.lSpace1 = lSpace1;
    this.moduleContent = moduleContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplatePicture2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplatePicture2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, addView below does it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.template_picture_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplatePicture2Binding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.l_image;
      ImageView lImage = ViewBindings.findChildViewById(rootView, id);
      if (lImage == null) {
        break missingId;
      }

      id = R.id.l_image2;
      ImageView lImage2 = ViewBindings.findChildViewById(rootView, id);
      if (lImage2 == null) {
        break missingId;
      }

      id = R.id.l_space_1;
      View lSpace1 = ViewBindings.findChildViewById(rootView, id);
      if (lSpace1 == null) {
        break missingId;
      }

      // The root cannot be reached through findChildViewById, which skips the view it starts from,
      // so the root is cast directly to serve as moduleContent.
      RelativeLayout moduleContent = (RelativeLayout) rootView;

      return new TemplatePicture2Binding((RelativeLayout) rootView, lImage, lImage2, lSpace1,
          moduleContent);
    }
    // If lImage2 is missing, the message names l_image2, and l_space_1 is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
