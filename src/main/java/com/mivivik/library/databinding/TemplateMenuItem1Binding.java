/*
 * Holds typed references to the template_menu_item_1 layout: a LinearLayout root with an image and
 * a title label. Both inflate overloads end in bind, which resolves the image and then the title
 * before building the holder, throwing a NullPointerException naming the first absent id.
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

public final class TemplateMenuItem1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lImage;

  @NonNull
  public final TextView lTitle;

  /**
   * Private; only bind constructs instances, after both views are found.
   */
  private TemplateMenuItem1Binding(@NonNull LinearLayout rootView, @NonNull ImageView lImage,
      @NonNull TextView lTitle) {
    this.rootView = rootView;
    this.lImage = lImage;
    this.lTitle = lTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: no parent, no attachment, so the root has no parent layout params.
   */
  @NonNull
  public static TemplateMenuItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateMenuItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_menu_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateMenuItem1Binding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // Each break leaves the block with id at the failing lookup, letting one shared error path
    // serve both checks.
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

      // The cast to LinearLayout throws ClassCastException for any other root type.
      return new TemplateMenuItem1Binding((LinearLayout) rootView, lImage, lTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
