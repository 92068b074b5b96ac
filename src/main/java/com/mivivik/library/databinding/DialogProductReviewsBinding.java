/*
 * Gives typed access to the views of the dialog_product_reviews layout, which has a RelativeLayout
 * root: the add-review button, the reviews RecyclerView, the top and bottom module containers, a
 * navigation bar, and the info and empty-list texts. inflate creates the view tree and hands its
 * root to bind; callers that already hold a root can call bind themselves. bind checks all eight
 * children in a fixed order and either returns a holder with every field set or throws, so no
 * field of a returned instance is null.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class DialogProductReviewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button lAddReview;

  @NonNull
  public final RecyclerView lRvwsList;

  @NonNull
  public final LinearLayout modulesBottom;

  @NonNull
  public final FrameLayout modulesTop;

  /**
   * The lookup result is assigned to this library type, so a view with this id that is of another
   * class fails with ClassCastException in bind.
   */
  @NonNull
  public final SimpleNavigationBar productPageTopBar;

  @NonNull
  public final LinearLayout reviewInfo;

  @NonNull
  public final TextView reviewInfoText;

  @NonNull
  public final TextView textNoReviewsBeFirst;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogProductReviewsBinding(@NonNull RelativeLayout rootView, @NonNull Button lAddReview,
      @NonNull RecyclerView lRvwsList, @NonNull LinearLayout modulesBottom,
      @NonNull FrameLayout modulesTop, @NonNull SimpleNavigationBar productPageTopBar,
      @NonNull LinearLayout reviewInfo, @NonNull TextView reviewInfoText,
      @NonNull TextView textNoReviewsBeFirst) {
    this.rootView = rootView;
    this.lAddReview = lAddReview;
    this.lRvwsList = lRvwsList;
    this.modulesBottom = modulesBottom;
    this.modulesTop = modulesTop;
    this.productPageTopBar = productPageTopBar;
    this.reviewInfo = reviewInfo;
    this.reviewInfoText = reviewInfoText;
    this.textNoReviewsBeFirst = textNoReviewsBeFirst;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout parameters and stays detached.
   */
  @NonNull
  public static DialogProductReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is added below instead, and a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_product_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductReviewsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.l_add_review;
      Button lAddReview = ViewBindings.findChildViewById(rootView, id);
      if (lAddReview == null) {
        break missingId;
      }

      id = R.id.l_rvws_list;
      RecyclerView lRvwsList = ViewBindings.findChildViewById(rootView, id);
      if (lRvwsList == null) {
        break missingId;
      }

      id = R.id.modules_bottom;
      LinearLayout modulesBottom = ViewBindings.findChildViewById(rootView, id);
      if (modulesBottom == null) {
        break missingId;
      }

      id = R.id.modules_top;
      FrameLayout modulesTop = ViewBindings.findChildViewById(rootView, id);
      if (modulesTop == null) {
        break missingId;
      }

      id = R.id.product_page_top_bar;
      SimpleNavigationBar productPageTopBar = ViewBindings.findChildViewById(rootView, id);
      if (productPageTopBar == null) {
        break missingId;
      }

      id = R.id.review_info;
      LinearLayout reviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (reviewInfo == null) {
        break missingId;
      }

      id = R.id.review_info_text;
      TextView reviewInfoText = ViewBindings.findChildViewById(rootView, id);
      if (reviewInfoText == null) {
        break missingId;
      }

      id = R.id.text_no_reviews_be_first;
      TextView textNoReviewsBeFirst = ViewBindings.findChildViewById(rootView, id);
      if (textNoReviewsBeFirst == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException, but only after all eight lookups have succeeded.
      return new DialogProductReviewsBinding((RelativeLayout) rootView, lAddReview, lRvwsList,
          modulesBottom, modulesTop, productPageTopBar, reviewInfo, reviewInfoText,
          textNoReviewsBeFirst);
    }
    // Reached only through a break out of the block above. Only the first missing id in lookup
    // order is reported: with only modules_top and review_info absent, the message names
    // modules_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
