/*
 * Binds the template_transformer_2_grid layout, exposing a LinearLayout root, an ImageView and
 * TextViews for author, category, price, old price and title. Both inflate overloads inflate the
 * layout and forward the tree to bind. A caller holding an already inflated tree can call bind
 * directly. bind checks the six IDs in order and constructs the object only after each one
 * resolves.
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

public final class TemplateTransformer2GridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lAuthor;

  @NonNull
  public final TextView lCategory;

  @NonNull
  public final ImageView lImage;

  @NonNull
  public final TextView lPrice;

  @NonNull
  public final TextView lPriceOld;

  @NonNull
  public final TextView lTitle;

  /**
   * Only bind calls this, so the six non-null annotations hold for every instance.
   */
  private TemplateTransformer2GridBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lAuthor, @NonNull TextView lCategory, @NonNull ImageView lImage,
      @NonNull TextView lPrice, @NonNull TextView lPriceOld, @NonNull TextView lTitle) {
    this.rootView = rootView;
    this.lAuthor = lAuthor;
    this.lCategory = lCategory;
    this.lImage = lImage;
    this.lPrice = lPrice;
    this.lPriceOld = lPriceOld;
    this.lTitle = lTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateTransformer2GridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateTransformer2GridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; the inflater uses the parent only for layout params, and the
    // explicit addView below runs only when attachToParent is true and so needs a real parent.
    View root = inflater.inflate(R.layout.template_transformer_2_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateTransformer2GridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is set
    // before each search, it ends holding the missing view's ID; for example, with author,
    // category and image found but l_price absent, the message names l_price.
    missingId: {
      id = R.id.l_author;
      TextView lAuthor = ViewBindings.findChildViewById(rootView, id);
      if (lAuthor == null) {
        break missingId;
      }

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

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new TemplateTransformer2GridBinding((LinearLayout) rootView, lAuthor, lCategory,
          lImage, lPrice, lPriceOld, lTitle);
    }
    // getResourceName converts the failing ID to its full package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
