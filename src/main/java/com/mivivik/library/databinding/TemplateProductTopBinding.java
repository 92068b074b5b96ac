/*
 * Binds template_product_top, a LinearLayout root with three text views: lPrice, lPriceLabel and
 * lTitle. inflate builds the tree and calls bind, which looks up the children in that order. bind
 * throws a NullPointerException naming the first missing id, or returns an instance holding all
 * three. TemplateProductWithoutPhoto2Binding reuses bind for a top_bar view included in its own
 * layout, so the same checks apply there.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateProductTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lPrice;

  @NonNull
  public final TextView lPriceLabel;

  @NonNull
  public final TextView lTitle;

  private TemplateProductTopBinding(@NonNull LinearLayout rootView, @NonNull TextView lPrice,
      @NonNull TextView lPriceLabel, @NonNull TextView lTitle) {
    this.rootView = rootView;
    this.lPrice = lPrice;
    this.lPriceLabel = lPriceLabel;
    this.lTitle = lTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateProductTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateProductTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_product_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateProductTopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below names the missing one.
    int id;
    missingId: {
      id = R.id.l_price;
      TextView lPrice = ViewBindings.findChildViewById(rootView, id);
      if (lPrice == null) {
        break missingId;
      }

      id = R.id.l_price_label;
      TextView lPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (lPriceLabel == null) {
        break missingId;
      }

      id = R.id.l_title;
      TextView lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, including when bind is called on an included top_bar
      // view, or this cast throws ClassCastException.
      return new TemplateProductTopBinding((LinearLayout) rootView, lPrice, lPriceLabel, lTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
