/*
 * Holds the LinearLayout root of the template_grid_4 layout together with its ImageView and
 * TextView. bind finds both or throws, and the inflate overloads reach bind only after inflating
 * that layout, so neither field is null.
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

public final class TemplateGrid4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lImage;

  @NonNull
  public final TextView lTitle;

  private TemplateGrid4Binding(@NonNull LinearLayout rootView, @NonNull ImageView lImage,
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

  @NonNull
  public static TemplateGrid4Binding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateGrid4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false lets the inflater return the inflated root rather than the parent; adding to the
    // parent is done below when asked.
    View root = inflater.inflate(R.layout.template_grid_4, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateGrid4Binding bind(@NonNull View rootView) {
    // On breaking out, id holds the first required view ID that was not found.
    int id;
    missingId: {
      // A missing l_image is reported even when l_title is missing too, since it is looked up
      // first.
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

      // Needs a LinearLayout root; any other root type throws ClassCastException.
      return new TemplateGrid4Binding((LinearLayout) rootView, lImage, lTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
