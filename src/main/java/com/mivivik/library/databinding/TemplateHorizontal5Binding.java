/*
 * Holds typed references to the template_horizontal_5 layout: a RelativeLayout root containing an
 * image and a title label. The inflate overloads create the tree and hand it to bind, which finds
 * both children, casts the root and builds the holder; an absent child aborts with a
 * NullPointerException naming its id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateHorizontal5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView lImage;

  @NonNull
  public final TextView lTitle;

  /**
   * Fields are final and set only here, so a holder always points at one fixed set of views.
   */
  private TemplateHorizontal5Binding(@NonNull RelativeLayout rootView, @NonNull ImageView lImage,
      @NonNull TextView lTitle) {
    this.rootView = rootView;
    this.lImage = lImage;
    this.lTitle = lTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateHorizontal5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateHorizontal5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_horizontal_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateHorizontal5Binding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // Image is checked before title, so a layout lacking both reports l_image.
    missingId: {
      id = R.id.l_image;
      ImageView lImage = ViewBindings.findChildViewById(rootView, id);
      if (lImage == null) {
        break missingId;
      }

      id = R.id.l_title;
      TextView lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast even when both
      // children are found.
      return new TemplateHorizontal5Binding((RelativeLayout) rootView, lImage, lTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
