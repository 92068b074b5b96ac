/*
 * Binds the template_vertical_2 layout, a LinearLayout root with an image, a separator and a
 * title, to typed fields. bind checks the children in the order image, separator, title and builds
 * the instance only when all are present; otherwise it throws for the first absent one.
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

public final class TemplateVertical2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lImage;

  /**
   * Held as a plain View, so any view type with the l_separator id satisfies bind.
   */
  @NonNull
  public final View lSeparator;

  @NonNull
  public final TextView lTitle;

  private TemplateVertical2Binding(@NonNull LinearLayout rootView, @NonNull ImageView lImage,
      @NonNull View lSeparator, @NonNull TextView lTitle) {
    this.rootView = rootView;
    this.lImage = lImage;
    this.lSeparator = lSeparator;
    this.lTitle = lTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateVertical2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateVertical2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root rather than parent, so bind gets the
    // root in both the attached and detached cases.
    View root = inflater.inflate(R.layout.template_vertical_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateVertical2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out; id then holds the missing view's id.
    int id;
    missingId: {
      id = R.id.l_image;
      ImageView lImage = ViewBindings.findChildViewById(rootView, id);
      if (lImage == null) {
        break missingId;
      }

      id = R.id.l_separator;
      View lSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lSeparator == null) {
        break missingId;
      }

      id = R.id.l_title;
      TextView lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new TemplateVertical2Binding((LinearLayout) rootView, lImage, lSeparator, lTitle);
    }
    // Example: with l_image present and both l_separator and l_title absent, id holds
    // R.id.l_separator, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
