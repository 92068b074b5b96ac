/*
 * Holds typed references to the template_horizontal_7 layout: a LinearLayout root with a category
 * label, an image and a title label. Both inflate overloads inflate the tree and return bind's
 * result, and bind resolves the three children before constructing the holder.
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

public final class TemplateHorizontal7Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lCategory;

  @NonNull
  public final ImageView lImage;

  @NonNull
  public final TextView lTitle;

  /**
   * Private; bind is the only caller.
   */
  private TemplateHorizontal7Binding(@NonNull LinearLayout rootView, @NonNull TextView lCategory,
      @NonNull ImageView lImage, @NonNull TextView lTitle) {
    this.rootView = rootView;
    this.lCategory = lCategory;
    this.lImage = lImage;
    this.lTitle = lTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateHorizontal7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateHorizontal7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_horizontal_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateHorizontal7Binding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so after a break it holds exactly the id that failed,
    // which the code after the block turns into a readable name.
    missingId: {
      id = R.id.l_category;
      TextView lCategory = ViewBindings.findChildViewById(rootView, id);
      if (lCategory == null) {
        break missingId;
      }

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

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new TemplateHorizontal7Binding((LinearLayout) rootView, lCategory, lImage, lTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
