/*
 * Binds the template_vertical_3 layout, a LinearLayout root with a description, an image and a
 * title, to typed fields. Inflating and binding go through bind, which resolves the children by id
 * in that order and either returns a fully filled instance or throws a NullPointerException naming
 * the first missing id.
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

public final class TemplateVertical3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lDescription;

  @NonNull
  public final ImageView lImage;

  @NonNull
  public final TextView lTitle;

  private TemplateVertical3Binding(@NonNull LinearLayout rootView, @NonNull TextView lDescription,
      @NonNull ImageView lImage, @NonNull TextView lTitle) {
    this.rootView = rootView;
    this.lDescription = lDescription;
    this.lImage = lImage;
    this.lTitle = lTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateVertical3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateVertical3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the root itself; attaching, if asked,
    // is done by addView with a parent that must then be non-null.
    View root = inflater.inflate(R.layout.template_vertical_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateVertical3Binding bind(@NonNull View rootView) {
    // On the first missing view, break out; id then holds the missing view's id.
    int id;
    missingId: {
      id = R.id.l_description;
      TextView lDescription = ViewBindings.findChildViewById(rootView, id);
      if (lDescription == null) {
        break missingId;
      }

      id = R.id.l_image;
      // The lookup's result is cast to the declared type at this assignment, so a view with
      // l_image that is not an ImageView throws ClassCastException rather than the missing-view
      // exception.
      ImageView lImage = ViewBindings.findChildViewById(rootView, id);
      if (lImage == null) {
        break missingId;
      }

      id = R.id.l_title;
      TextView lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views.
      return new TemplateVertical3Binding((LinearLayout) rootView, lDescription, lImage, lTitle);
    }
    // Example: if only l_title is missing, the first two checks pass, id ends at R.id.l_title, and
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
