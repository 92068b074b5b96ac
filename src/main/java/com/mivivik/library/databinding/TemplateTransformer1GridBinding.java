/*
 * Binds the template_transformer_1_grid layout: a FrameLayout root holding one ImageView and six
 * TextViews for author, price, old price, title and two price labels. Callers either inflate,
 * which builds the view tree and hands it to bind, or call bind on a tree they already have. bind
 * checks the seven IDs in a fixed order and constructs the object only when all are found, so each
 * public field is non-null for the binding's lifetime.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateTransformer1GridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView lAuthor;

  @NonNull
  public final ImageView lImage;

  @NonNull
  public final TextView lPrice;

  @NonNull
  public final TextView lPriceOld;

  @NonNull
  public final TextView lTitle;

  @NonNull
  public final TextView shopPriceLabel;

  @NonNull
  public final TextView webShopPriceLabel;

  /**
   * Private and reached only from bind, after every one of the seven lookups succeeded.
   */
  private TemplateTransformer1GridBinding(@NonNull FrameLayout rootView, @NonNull TextView lAuthor,
      @NonNull ImageView lImage, @NonNull TextView lPrice, @NonNull TextView lPriceOld,
      @NonNull TextView lTitle, @NonNull TextView shopPriceLabel,
      @NonNull TextView webShopPriceLabel) {
    this.rootView = rootView;
    this.lAuthor = lAuthor;
    this.lImage = lImage;
    this.lPrice = lPrice;
    this.lPriceOld = lPriceOld;
    this.lTitle = lTitle;
    this.shopPriceLabel = shopPriceLabel;
    this.webShopPriceLabel = webShopPriceLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateTransformer1GridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateTransformer1GridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by hand below when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.template_transformer_1_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateTransformer1GridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before searching, so when one returns null the break leaves id
    // naming exactly that view. For example, if l_author and l_image are found but l_price is
    // absent, the message reports l_price and the remaining four IDs are never searched.
    missingId: {
      id = R.id.l_author;
      TextView lAuthor = ViewBindings.findChildViewById(rootView, id);
      if (lAuthor == null) {
        break missingId;
      }

      id = R.id.l_image;
      ImageView lImage = ViewBindings.findChildViewById(rootView, id);
      if (lImage == null) {
        break missingId;
      }

      id = R.id.l_price;
      TextView lPrice = ViewBindings.findChildViewById(rootView, id);
      if (lPrice == null) {
        break missingId;
      }

      id = R.id.l_price_old;
      TextView lPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (lPriceOld == null) {
        break missingId;
      }

      id = R.id.l_title;
      TextView lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      id = R.id.shop_price_label;
      TextView shopPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (shopPriceLabel == null) {
        break missingId;
      }

      id = R.id.web_shop_price_label;
      TextView webShopPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (webShopPriceLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; another root type fails here with
      // ClassCastException.
      return new TemplateTransformer1GridBinding((FrameLayout) rootView, lAuthor, lImage, lPrice,
          lPriceOld, lTitle, shopPriceLabel, webShopPriceLabel);
    }
    // getResourceName yields the full package:type/entry name, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
