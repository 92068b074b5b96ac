/*
 * Gives typed access to the twenty required child views of the page_coupon_list layout, whose root
 * is a ConstraintLayout. inflate builds the view tree and hands it to bind. bind resolves each
 * child by id, stops at the first one that is absent, and calls the private constructor only when
 * all twenty were found. The layout holds two RecyclerViews, several section-title and message
 * TextViews, and four ImageView and TextView pairs numbered 1 to 4. A failed lookup shows up as a
 * NullPointerException naming the missing id, never as a null field.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class PageCouponListBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot as a ConstraintLayout; bind casts the passed view to
   * that type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bonsSectionTitle;

  @NonNull
  public final TextView couponsSectionTitle;

  /**
   * imageViewLine1 to imageViewLine4 are looked up one after another in numeric order, well ahead
   * of textViewLine1 to textViewLine4, which are the last four lookups in bind.
   */
  @NonNull
  public final ImageView imageViewLine1;

  @NonNull
  public final ImageView imageViewLine2;

  @NonNull
  public final ImageView imageViewLine3;

  @NonNull
  public final ImageView imageViewLine4;

  @NonNull
  public final LinearLayout modulesBottom;

  @NonNull
  public final FrameLayout modulesOverlayMenu;

  @NonNull
  public final LinearLayout modulesTop;

  @NonNull
  public final TextView noBonsTextview;

  @NonNull
  public final TextView noCouponsTextview;

  /**
   * This list and pageCouponListRecycler are separate required views, each looked up and
   * null-checked on its own, so the layout must contain both.
   */
  @NonNull
  public final RecyclerView pageBonsListRecycler;

  @NonNull
  public final RecyclerView pageCouponListRecycler;

  @NonNull
  public final SimpleNavigationBar productPageTopBar;

  @NonNull
  public final TextView regulationTextView1;

  @NonNull
  public final TextView regulationsSectionTitle;

  @NonNull
  public final TextView textViewLine1;

  @NonNull
  public final TextView textViewLine2;

  @NonNull
  public final TextView textViewLine3;

  @NonNull
  public final TextView textViewLine4;

  /**
   * Private so that only bind can call it. Arguments arrive in the same order bind looked them up.
   * Many parameters share a type, for example the eight TextViews, so swapping two of them would
   * still compile and silently bind the wrong views.
   */
  private PageCouponListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bonsSectionTitle, @NonNull TextView couponsSectionTitle,
      @NonNull ImageView imageViewLine1, @NonNull ImageView imageViewLine2,
      @NonNull ImageView imageViewLine3, @NonNull ImageView imageViewLine4,
      @NonNull LinearLayout modulesBottom, @NonNull FrameLayout modulesOverlayMenu,
      @NonNull LinearLayout modulesTop, @NonNull TextView noBonsTextview,
      @NonNull TextView noCouponsTextview, @NonNull RecyclerView pageBonsListRecycler,
      @NonNull RecyclerView pageCouponListRecycler, @NonNull SimpleNavigationBar productPageTopBar,
      @NonNull TextView regulationTextView1, @NonNull TextView regulationsSectionTitle,
      @NonNull TextView textViewLine1, @NonNull TextView textViewLine2,
      @NonNull TextView textViewLine3, @NonNull TextView textViewLine4) {
    this.rootView = rootView;
    this.bonsSectionTitle = bonsSectionTitle;
    this.couponsSectionTitle = couponsSectionTitle;
    this.imageViewLine1 = imageViewLine1;
    this.imageViewLine2 = imageViewLine2;
    this.imageViewLine3 = imageViewLine3;
    this.imageViewLine4 = imageViewLine4;
    this.modulesBottom = modulesBottom;
    this.modulesOverlayMenu = modulesOverlayMenu;
    this.modulesTop = modulesTop;
    this.noBonsTextview = noBonsTextview;
    this.noCouponsTextview = noCouponsTextview;
    this.pageBonsListRecycler = pageBonsListRecycler;
    this.pageCouponListRecycler = pageCouponListRecycler;
    this.productPageTopBar = productPageTopBar;
    this.regulationTextView1 = regulationTextView1;
    this.regulationsSectionTitle = regulationsSectionTitle;
    this.textViewLine1 = textViewLine1;
    this.textViewLine2 = textViewLine2;
    this.textViewLine3 = textViewLine3;
    this.textViewLine4 = textViewLine4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller gets a detached root with no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off so the layout root itself is returned; a non-null parent is
    // still used to build the root's layout params.
    View root = inflater.inflate(R.layout.page_coupon_list, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageCouponListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks out of this labelled block, skipping every later lookup
    // and the constructor, and jumps to the error path after the block.
    missingId: {
      id = R.id.bonsSectionTitle;
      TextView bonsSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonsSectionTitle == null) {
        break missingId;
      }

      id = R.id.couponsSectionTitle;
      TextView couponsSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponsSectionTitle == null) {
        break missingId;
      }

      // The four image views are each checked separately, so removing any single one from the
      // layout makes bind fail here instead of leaving a null field.
      id = R.id.imageView_line1;
      ImageView imageViewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLine1 == null) {
        break missingId;
      }

      id = R.id.imageView_line2;
      ImageView imageViewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLine2 == null) {
        break missingId;
      }

      id = R.id.imageView_line3;
      ImageView imageViewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLine3 == null) {
        break missingId;
      }

      id = R.id.imageView_line4;
      ImageView imageViewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLine4 == null) {
        break missingId;
      }

      id = R.id.modules_bottom;
      LinearLayout modulesBottom = ViewBindings.findChildViewById(rootView, id);
      if (modulesBottom == null) {
        break missingId;
      }

      id = R.id.modules_overlay_menu;
      FrameLayout modulesOverlayMenu = ViewBindings.findChildViewById(rootView, id);
      if (modulesOverlayMenu == null) {
        break missingId;
      }

      id = R.id.modules_top;
      LinearLayout modulesTop = ViewBindings.findChildViewById(rootView, id);
      if (modulesTop == null) {
        break missingId;
      }

      id = R.id.no_bons_textview;
      TextView noBonsTextview = ViewBindings.findChildViewById(rootView, id);
      if (noBonsTextview == null) {
        break missingId;
      }

      id = R.id.no_coupons_textview;
      TextView noCouponsTextview = ViewBindings.findChildViewById(rootView, id);
      if (noCouponsTextview == null) {
        break missingId;
      }

      id = R.id.page_bons_list_recycler;
      RecyclerView pageBonsListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pageBonsListRecycler == null) {
        break missingId;
      }

      id = R.id.page_coupon_list_recycler;
      RecyclerView pageCouponListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pageCouponListRecycler == null) {
        break missingId;
      }

      // The navigation bar is a custom view type, so the layout must give this id to a
      // SimpleNavigationBar for the typed field to receive it.
      id = R.id.product_page_top_bar;
      SimpleNavigationBar productPageTopBar = ViewBindings.findChildViewById(rootView, id);
      if (productPageTopBar == null) {
        break missingId;
      }

      id = R.id.regulationTextView1;
      TextView regulationTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (regulationTextView1 == null) {
        break missingId;
      }

      id = R.id.regulationsSectionTitle;
      TextView regulationsSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (regulationsSectionTitle == null) {
        break missingId;
      }

      id = R.id.textView_line1;
      TextView textViewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLine1 == null) {
        break missingId;
      }

      id = R.id.textView_line2;
      TextView textViewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLine2 == null) {
        break missingId;
      }

      id = R.id.textView_line3;
      TextView textViewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLine3 == null) {
        break missingId;
      }

      id = R.id.textView_line4;
      TextView textViewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLine4 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new PageCouponListBinding((ConstraintLayout) rootView, bonsSectionTitle,
          couponsSectionTitle, imageViewLine1, imageViewLine2, imageViewLine3, imageViewLine4,
          modulesBottom, modulesOverlayMenu, modulesTop, noBonsTextview, noCouponsTextview,
          pageBonsListRecycler, pageCouponListRecycler, productPageTopBar, regulationTextView1,
          regulationsSectionTitle, textViewLine1, textViewLine2, textViewLine3, textViewLine4);
    }
    // id still holds the failed id, so the message names it. For example, if every view is present
    // except textView_line4, the nineteen earlier lookups succeed and the exception names
    // textView_line4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
