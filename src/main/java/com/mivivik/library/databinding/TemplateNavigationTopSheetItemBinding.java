/*
 * Binds one item of the template_navigation_top_sheet_item layout, a LinearLayout holding an image
 * and a title. inflate builds the tree and passes it to bind. bind finds lImage and then lTitle
 * beneath the root and returns a binding only when both exist; otherwise it throws naming
 * whichever was missing first.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateNavigationTopSheetItemBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to LinearLayout, and getRoot returns this object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lImage;

  @NonNull
  public final TextView lTitle;

  private TemplateNavigationTopSheetItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView lImage, @NonNull TextView lTitle) {
    this.rootView = rootView;
    this.lImage = lImage;
    this.lTitle = lTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateNavigationTopSheetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNavigationTopSheetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does that only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.template_navigation_top_sheet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNavigationTopSheetItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.l_image;
      // findChildViewById skips the root itself, so an l_image id placed on the root view would
      // not count and bind would throw.
      ImageView lImage = ViewBindings.findChildViewById(rootView, id);
      if (lImage == null) {
        break missingId;
      }

      id = R.id.l_title;
      TextView lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      return new TemplateNavigationTopSheetItemBinding((LinearLayout) rootView, lImage, lTitle);
    }
    // If lImage is absent, lTitle is never searched, and the message names l_image only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
