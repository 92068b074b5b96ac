/*
 * Holds typed references to the template_horizontal_2 layout: a ConstraintLayout root with an
 * AppCompatImageView and a TextView inside it. Inflation goes through bind, which resolves each
 * child by id in turn and only builds the holder once both are found, so a holder never carries a
 * missing view.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateHorizontal2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView lImage;

  @NonNull
  public final TextView lTitle;

  /**
   * Private, so bind is the only way to obtain an instance; every field is fixed here and never
   * reassigned.
   */
  private TemplateHorizontal2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView lImage, @NonNull TextView lTitle) {
    this.rootView = rootView;
    this.lImage = lImage;
    this.lTitle = lTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateHorizontal2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateHorizontal2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_horizontal_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateHorizontal2Binding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.l_image;
      AppCompatImageView lImage = ViewBindings.findChildViewById(rootView, id);
      if (lImage == null) {
        break missingId;
      }

      id = R.id.l_title;
      TextView lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new TemplateHorizontal2Binding((ConstraintLayout) rootView, lImage, lTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
