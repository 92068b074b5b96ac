/*
 * Binds the template_variant_2 layout, a RelativeLayout root holding two text views and a radio
 * button, to typed fields. Both inflate methods end in bind, which looks up each child by id and
 * builds the instance only when all three are found, so the public fields are set once and never
 * null.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateVariant2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lProductPrice;

  @NonNull
  public final TextView lProductVariant;

  @NonNull
  public final RadioButton lRadioBtn;

  private TemplateVariant2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView lProductPrice, @NonNull TextView lProductVariant,
      @NonNull RadioButton lRadioBtn) {
    this.rootView = rootView;
    this.lProductPrice = lProductPrice;
    this.lProductVariant = lProductVariant;
    this.lRadioBtn = lRadioBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateVariant2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not turned into layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateVariant2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only to build fitting layout params; attaching happens in
    // the addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.template_variant_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateVariant2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out; id then holds the missing view's id.
    int id;
    missingId: {
      id = R.id.l_product_price;
      TextView lProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (lProductPrice == null) {
        break missingId;
      }

      id = R.id.l_product_variant;
      TextView lProductVariant = ViewBindings.findChildViewById(rootView, id);
      if (lProductVariant == null) {
        break missingId;
      }

      id = R.id.l_radio_btn;
      RadioButton lRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (lRadioBtn == null) {
        break missingId;
      }

      return new TemplateVariant2Binding((RelativeLayout) rootView, lProductPrice, lProductVariant,
          lRadioBtn);
    }
    // Example: if l_product_price is found but l_product_variant is not, id still holds
    // R.id.l_product_variant, and that id's full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
