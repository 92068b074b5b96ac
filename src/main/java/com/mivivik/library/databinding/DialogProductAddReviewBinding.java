/*
 * Binds the views of the add-review dialog layout to typed final fields, so callers reach the
 * opinion EditText, three pairs of a TextView and a StarsView, the summary input, the button and
 * the top navigation bar without their own lookups. Either inflate overload builds the tree from
 * R.layout.dialog_product_add_review and hands its root to bind. bind checks every required id in
 * a fixed order and only then calls the private constructor. Each field is set once, so an
 * instance always refers to one inflated tree.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.InputEditTextView;
import com.mivivik.library.Custom.view.StarsView;
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class DialogProductAddReviewBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot, which narrows the ViewBinding return
   * type to RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText addReviewOpinion;

  @NonNull
  public final LinearLayout modulesTop;

  @NonNull
  public final Button productAddReviewButton;

  @NonNull
  public final TextView productAddReviewGeneral;

  @NonNull
  public final StarsView productAddReviewGeneralStars;

  @NonNull
  public final TextView productAddReviewPrice;

  @NonNull
  public final StarsView productAddReviewPriceStars;

  @NonNull
  public final TextView productAddReviewQuality;

  @NonNull
  public final StarsView productAddReviewQualityStars;

  @NonNull
  public final InputEditTextView productAddReviewSumUp;

  @NonNull
  public final SimpleNavigationBar productPageTopBar;

  /**
   * Private, so instances come only from bind, after all eleven view references have been found
   * non-null.
   */
  private DialogProductAddReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText addReviewOpinion, @NonNull LinearLayout modulesTop,
      @NonNull Button productAddReviewButton, @NonNull TextView productAddReviewGeneral,
      @NonNull StarsView productAddReviewGeneralStars, @NonNull TextView productAddReviewPrice,
      @NonNull StarsView productAddReviewPriceStars, @NonNull TextView productAddReviewQuality,
      @NonNull StarsView productAddReviewQualityStars,
      @NonNull InputEditTextView productAddReviewSumUp,
      @NonNull SimpleNavigationBar productPageTopBar) {
    this.rootView = rootView;
    this.addReviewOpinion = addReviewOpinion;
    this.modulesTop = modulesTop;
    this.productAddReviewButton = productAddReviewButton;
    this.productAddReviewGeneral = productAddReviewGeneral;
    this.productAddReviewGeneralStars = productAddReviewGeneralStars;
    this.productAddReviewPrice = productAddReviewPrice;
    this.productAddReviewPriceStars = productAddReviewPriceStars;
    this.productAddReviewQuality = productAddReviewQuality;
    this.productAddReviewQualityStars = productAddReviewQualityStars;
    this.productAddReviewSumUp = productAddReviewSumUp;
    this.productPageTopBar = productPageTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductAddReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductAddReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true: with true the inflater would return the
    // parent rather than the layout's own root, and the RelativeLayout cast in bind would fail. A
    // non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.dialog_product_add_review, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductAddReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if add_review_opinion is found but modules_top is not, id already holds
    // R.id.modules_top when the break runs, so the message names modules_top and no later id is
    // looked up.
    missingId: {
      id = R.id.add_review_opinion;
      // findChildViewById is generic, so a view with this id but an incompatible class throws
      // ClassCastException on assignment instead of yielding null.
      EditText addReviewOpinion = ViewBindings.findChildViewById(rootView, id);
      if (addReviewOpinion == null) {
        break missingId;
      }

      id = R.id.modules_top;
      LinearLayout modulesTop = ViewBindings.findChildViewById(rootView, id);
      if (modulesTop == null) {
        break missingId;
      }

      id = R.id.product_add_review_button;
      Button productAddReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (productAddReviewButton == null) {
        break missingId;
      }

      id = R.id.product_add_review_general;
      TextView productAddReviewGeneral = ViewBindings.findChildViewById(rootView, id);
      if (productAddReviewGeneral == null) {
        break missingId;
      }

      id = R.id.product_add_review_general_stars;
      StarsView productAddReviewGeneralStars = ViewBindings.findChildViewById(rootView, id);
      if (productAddReviewGeneralStars == null) {
        break missingId;
      }

      id = R.id.product_add_review_price;
      TextView productAddReviewPrice = ViewBindings.findChildViewById(rootView, id);
      if (productAddReviewPrice == null) {
        break missingId;
      }

      id = R.id.product_add_review_price_stars;
      StarsView productAddReviewPriceStars = ViewBindings.findChildViewById(rootView, id);
      if (productAddReviewPriceStars == null) {
        break missingId;
      }

      id = R.id.product_add_review_quality;
      TextView productAddReviewQuality = ViewBindings.findChildViewById(rootView, id);
      if (productAddReviewQuality == null) {
        break missingId;
      }

      id = R.id.product_add_review_quality_stars;
      StarsView productAddReviewQualityStars = ViewBindings.findChildViewById(rootView, id);
      if (productAddReviewQualityStars == null) {
        break missingId;
      }

      id = R.id.product_add_review_sum_up;
      InputEditTextView productAddReviewSumUp = ViewBindings.findChildViewById(rootView, id);
      if (productAddReviewSumUp == null) {
        break missingId;
      }

      id = R.id.product_page_top_bar;
      SimpleNavigationBar productPageTopBar = ViewBindings.findChildViewById(rootView, id);
      if (productPageTopBar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the inflated root itself
      // to be a RelativeLayout or a subclass.
      return new DialogProductAddReviewBinding((RelativeLayout) rootView, addReviewOpinion,
          modulesTop, productAddReviewButton, productAddReviewGeneral, productAddReviewGeneralStars,
          productAddReviewPrice, productAddReviewPriceStars, productAddReviewQuality,
          productAddReviewQualityStars, productAddReviewSumUp, productPageTopBar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // names the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
