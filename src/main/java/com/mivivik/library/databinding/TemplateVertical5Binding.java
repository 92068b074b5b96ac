/*
 * Binds the template_vertical_5 layout, a FrameLayout root with two buttons, a description, an
 * image and a title, to typed fields. The inflate methods produce the root and hand it to bind.
 * bind resolves each child by id in a fixed order and returns a binding only when all five exist;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateVertical5Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button lAddToCart;

  @NonNull
  public final Button lButtonAction;

  @NonNull
  public final TextView lDescription;

  @NonNull
  public final ImageView lImage;

  @NonNull
  public final TextView lTitle;

  /**
   * Only bind calls this, after all five lookups returned non-null views.
   */
  private TemplateVertical5Binding(@NonNull FrameLayout rootView, @NonNull Button lAddToCart,
      @NonNull Button lButtonAction, @NonNull TextView lDescription, @NonNull ImageView lImage,
      @NonNull TextView lTitle) {
    this.rootView = rootView;
    this.lAddToCart = lAddToCart;
    this.lButtonAction = lButtonAction;
    this.lDescription = lDescription;
    this.lImage = lImage;
    this.lTitle = lTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateVertical5Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateVertical5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the root itself, which bind needs; attaching is done
    // afterwards by addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.template_vertical_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateVertical5Binding bind(@NonNull View rootView) {
    // On the first missing view, break out; id then holds the missing view's id.
    int id;
    missingId: {
      id = R.id.l_add_to_cart;
      // findChildViewById looks among the root's descendants only, so the root view itself never
      // matches this id.
      Button lAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (lAddToCart == null) {
        break missingId;
      }

      id = R.id.l_button_action;
      // The two buttons are checked first, so a layout missing both a button and the title reports
      // the button.
      Button lButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (lButtonAction == null) {
        break missingId;
      }

      id = R.id.l_description;
      TextView lDescription = ViewBindings.findChildViewById(rootView, id);
      if (lDescription == null) {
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

      // The cast requires a FrameLayout root; any other root type throws ClassCastException.
      return new TemplateVertical5Binding((FrameLayout) rootView, lAddToCart, lButtonAction,
          lDescription, lImage, lTitle);
    }
    // Example: if l_add_to_cart and l_button_action exist but l_description does not, id holds
    // R.id.l_description, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
