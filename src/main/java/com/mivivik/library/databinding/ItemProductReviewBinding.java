/*
 * Binds a review card, rooted in a ConstraintLayout, to seven typed children: two
 * AppCompatTextViews, a StarsView, three nested ConstraintLayouts and an AppCompatImageView. The
 * one-argument inflate calls the three-argument one, which builds the item_product_review tree and
 * passes it to bind, so both entry points apply the same checks. bind resolves the children in a
 * fixed order, stopping at the first absent one and throwing a NullPointerException with that id's
 * resource name. Only when all seven exist does it cast the root and call the private constructor,
 * and the returned object keeps these references and exposes the root through getRoot.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.StarsView;
import com.mivivik.library.R;

public final class ItemProductReviewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView itemProductReviewDate;

  public final StarsView itemProductReviewGeneralReview;

  public final AppCompatTextView itemProductReviewReview;

  public final ConstraintLayout itemProductReviewTopInfo;

  public final ConstraintLayout itemProductReviewTopStarsAndDate;

  public final ConstraintLayout itemProductReviewVerified;

  public final AppCompatImageView itemProductReviewVerifiedIcon;

  private ItemProductReviewBinding(ConstraintLayout rootView,
      AppCompatTextView itemProductReviewDate, StarsView itemProductReviewGeneralReview,
      AppCompatTextView itemProductReviewReview, ConstraintLayout itemProductReviewTopInfo,
      ConstraintLayout itemProductReviewTopStarsAndDate, ConstraintLayout itemProductReviewVerified,
      AppCompatImageView itemProductReviewVerifiedIcon) {
    this.rootView = rootView;
    this.itemProductReviewDate = itemProductReviewDate;
    this.itemProductReviewGeneralReview = itemProductReviewGeneralReview;
    this.itemProductReviewReview = itemProductReviewReview;
    this.itemProductReviewTopInfo = itemProductReviewTopInfo;
    this.itemProductReviewTopStarsAndDate = itemProductReviewTopStarsAndDate;
    this.itemProductReviewVerified = itemProductReviewVerified;
    this.itemProductReviewVerifiedIcon = itemProductReviewVerifiedIcon;
  }

  /**
   * Returning ConstraintLayout rather than plain View lets callers use layout-specific methods on
   * the root without casting.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemProductReviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemProductReviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; addView does so when asked, which means attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_product_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProductReviewBinding bind(View rootView) {
    // When a view is missing, id holds the id that failed to resolve.
    int id;
    // Lookups run in the same order as the constructor parameters; for example, if the date and
    // the verified icon are both missing, the block stops at the date and the icon is never
    // checked.
    missingId: {
      id = R.id.item_product_review_date;
      AppCompatTextView itemProductReviewDate = ViewBindings.findChildViewById(rootView, id);
      if (itemProductReviewDate == null) {
        break missingId;
      }

      id = R.id.item_product_review_general_review;
      StarsView itemProductReviewGeneralReview = ViewBindings.findChildViewById(rootView, id);
      if (itemProductReviewGeneralReview == null) {
        break missingId;
      }

      id = R.id.item_product_review_review;
      AppCompatTextView itemProductReviewReview = ViewBindings.findChildViewById(rootView, id);
      if (itemProductReviewReview == null) {
        break missingId;
      }

      // The nested ConstraintLayouts are resolved only by their own ids, the same way as leaf
      // views; nothing inside them is checked by this method.
      id = R.id.item_product_review_top_info;
      ConstraintLayout itemProductReviewTopInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemProductReviewTopInfo == null) {
        break missingId;
      }

      id = R.id.item_product_review_top_stars_and_date;
      ConstraintLayout itemProductReviewTopStarsAndDate = ViewBindings.findChildViewById(rootView, id);
      if (itemProductReviewTopStarsAndDate == null) {
        break missingId;
      }

      id = R.id.item_product_review_verified;
      ConstraintLayout itemProductReviewVerified = ViewBindings.findChildViewById(rootView, id);
      if (itemProductReviewVerified == null) {
        break missingId;
      }

      id = R.id.item_product_review_verified_icon;
      AppCompatImageView itemProductReviewVerifiedIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemProductReviewVerifiedIcon == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the root cast can still throw
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ItemProductReviewBinding((ConstraintLayout) rootView, itemProductReviewDate,
          itemProductReviewGeneralReview, itemProductReviewReview, itemProductReviewTopInfo,
          itemProductReviewTopStarsAndDate, itemProductReviewVerified,
          itemProductReviewVerifiedIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
