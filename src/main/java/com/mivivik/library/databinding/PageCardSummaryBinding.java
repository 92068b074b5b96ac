/*
 * Wraps the view tree of the page_card_summary layout, whose root is a ScrollView, and keeps a
 * final, typed reference to each of its twenty-seven looked-up views. inflate builds the tree from
 * the layout resource, adds it to a parent only when asked, and passes the root to bind; bind can
 * also be called on an existing tree. bind resolves the ids one by one in a fixed order, stops at
 * the first one not found and throws with its resource name, so a returned instance never has a
 * null field. Apart from these references, the class keeps no state.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;
import com.mivivik.library.Utility.AutoResizeTextView;

/**
 * Instances come only from the static inflate and bind factories; only bind reaches the private
 * constructor.
 */
public final class PageCardSummaryBinding implements ViewBinding {
  /**
   * Typed as ScrollView to match the cast in bind. A ScrollView accepts a single direct child, so
   * every lookup below searches inside that one child's subtree.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView couponsSectionCheck;

  @NonNull
  public final TextView couponsSectionTitle;

  @NonNull
  public final TextView forYouSectionTitle;

  /**
   * Group is a ConstraintLayout helper and is itself a View, which is why it can be found and
   * stored like the other children.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView markerImageView;

  @NonNull
  public final TextView noCouponsTextview;

  /**
   * Both RecyclerView fields are only located here; bind attaches no adapter or layout manager to
   * them.
   */
  @NonNull
  public final RecyclerView pageCardSummaryBannersRecyclerView;

  @NonNull
  public final TextView pageCardSummaryPuzzleAmount;

  /**
   * Declared as plain View, so any view class under this id is accepted; the same holds for view2
   * and view3.
   */
  @NonNull
  public final View pageCardSummaryPuzzleMarker;

  @NonNull
  public final TextView pageCardSummaryPuzzleSubtext;

  @NonNull
  public final ConstraintLayout pagePuzzleBarcodeSection;

  @NonNull
  public final ConstraintLayout pagePuzzleCouponSection;

  @NonNull
  public final ImageView pagePuzzleSummaryBarcodeImageView;

  @NonNull
  public final AutoResizeTextView pagePuzzleSummaryBarcodeNumer;

  @NonNull
  public final TextView pagePuzzleSummaryBarcodeTitle;

  @NonNull
  public final RecyclerView pagePuzzleSummaryCouponRecycler;

  /**
   * The benefit page binding looks up the same id name. Each lookup runs under its own root, so
   * each binding gets the view from its own tree.
   */
  @NonNull
  public final ImageView pagePuzzleSummaryLogoImageView;

  @NonNull
  public final Button pagePuzzleSummaryYourCouponsButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView puzzleAmountAftertext;

  @NonNull
  public final TextView puzzleAmountPretext;

  @NonNull
  public final ConstraintLayout puzzleContainer;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final TextView zeroPuzzle;

  /**
   * Stores the twenty-eight references it receives without checking them; bind has already
   * verified each one.
   */
  private PageCardSummaryBinding(@NonNull ScrollView rootView, @NonNull TextView couponsSectionCheck,
      @NonNull TextView couponsSectionTitle, @NonNull TextView forYouSectionTitle,
      @NonNull Group group, @NonNull ImageView markerImageView,
      @NonNull TextView noCouponsTextview, @NonNull RecyclerView pageCardSummaryBannersRecyclerView,
      @NonNull TextView pageCardSummaryPuzzleAmount, @NonNull View pageCardSummaryPuzzleMarker,
      @NonNull TextView pageCardSummaryPuzzleSubtext,
      @NonNull ConstraintLayout pagePuzzleBarcodeSection,
      @NonNull ConstraintLayout pagePuzzleCouponSection,
      @NonNull ImageView pagePuzzleSummaryBarcodeImageView,
      @NonNull AutoResizeTextView pagePuzzleSummaryBarcodeNumer,
      @NonNull TextView pagePuzzleSummaryBarcodeTitle,
      @NonNull RecyclerView pagePuzzleSummaryCouponRecycler,
      @NonNull ImageView pagePuzzleSummaryLogoImageView,
      @NonNull Button pagePuzzleSummaryYourCouponsButton, @NonNull ProgressBar progressBar,
      @NonNull TextView puzzleAmountAftertext, @NonNull TextView puzzleAmountPretext,
      @NonNull ConstraintLayout puzzleContainer, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull View view2, @NonNull View view3,
      @NonNull TextView zeroPuzzle) {
    this.rootView = rootView;
    this.couponsSectionCheck = couponsSectionCheck;
    this.couponsSectionTitle = couponsSectionTitle;
    this.forYouSectionTitle = forYouSectionTitle;
    this.group = group;
    this.markerImageView = markerImageView;
    this.noCouponsTextview = noCouponsTextview;
    this.pageCardSummaryBannersRecyclerView = pageCardSummaryBannersRecyclerView;
    this.pageCardSummaryPuzzleAmount = pageCardSummaryPuzzleAmount;
    this.pageCardSummaryPuzzleMarker = pageCardSummaryPuzzleMarker;
    this.pageCardSummaryPuzzleSubtext = pageCardSummaryPuzzleSubtext;
    this.pagePuzzleBarcodeSection = pagePuzzleBarcodeSection;
    this.pagePuzzleCouponSection = pagePuzzleCouponSection;
    this.pagePuzzleSummaryBarcodeImageView = pagePuzzleSummaryBarcodeImageView;
    this.pagePuzzleSummaryBarcodeNumer = pagePuzzleSummaryBarcodeNumer;
    this.pagePuzzleSummaryBarcodeTitle = pagePuzzleSummaryBarcodeTitle;
    this.pagePuzzleSummaryCouponRecycler = pagePuzzleSummaryCouponRecycler;
    this.pagePuzzleSummaryLogoImageView = pagePuzzleSummaryLogoImageView;
    this.pagePuzzleSummaryYourCouponsButton = pagePuzzleSummaryYourCouponsButton;
    this.progressBar = progressBar;
    this.puzzleAmountAftertext = puzzleAmountAftertext;
    this.puzzleAmountPretext = puzzleAmountPretext;
    this.puzzleContainer = puzzleContainer;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.view2 = view2;
    this.view3 = view3;
    this.zeroPuzzle = zeroPuzzle;
  }

  /**
   * Returns the ScrollView root, a narrower type than the View the interface declares.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes get no LayoutParams
   * from a container.
   */
  @NonNull
  public static PageCardSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it.
   */
  @NonNull
  public static PageCardSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view and from returning parent instead
    // of the layout root. parent still supplies the LayoutParams for the root.
    View root = inflater.inflate(R.layout.page_card_summary, parent, false);
    // Attaching happens before bind, so if a required view is missing, the exception is thrown
    // with the ScrollView already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree built elsewhere; the lookups below only read it and change nothing in it.
   */
  @NonNull
  public static PageCardSummaryBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id so it can be reported.
    int id;
    // Only the return at the end of the block leaves bind normally; every break falls through to
    // the error code after it.
    missingId: {
      // Writing id first means that when a lookup fails, id already holds that view's resource id.
      // For example, with group absent, the first three lookups pass, the fourth breaks, and the
      // message names the group id.
      id = R.id.couponsSectionCheck;
      // findChildViewById checks the children of rootView but not rootView itself. It returns null
      // when rootView is not a ViewGroup, which makes this first id the one reported.
      TextView couponsSectionCheck = ViewBindings.findChildViewById(rootView, id);
      if (couponsSectionCheck == null) {
        break missingId;
      }

      id = R.id.couponsSectionTitle;
      TextView couponsSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponsSectionTitle == null) {
        break missingId;
      }

      id = R.id.forYouSectionTitle;
      TextView forYouSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (forYouSectionTitle == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.markerImageView;
      ImageView markerImageView = ViewBindings.findChildViewById(rootView, id);
      if (markerImageView == null) {
        break missingId;
      }

      id = R.id.no_coupons_textview;
      TextView noCouponsTextview = ViewBindings.findChildViewById(rootView, id);
      if (noCouponsTextview == null) {
        break missingId;
      }

      id = R.id.page_card_summary_banners_recycler_view;
      RecyclerView pageCardSummaryBannersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pageCardSummaryBannersRecyclerView == null) {
        break missingId;
      }

      id = R.id.page_card_summary_puzzle_amount;
      TextView pageCardSummaryPuzzleAmount = ViewBindings.findChildViewById(rootView, id);
      if (pageCardSummaryPuzzleAmount == null) {
        break missingId;
      }

      // Lookup order decides which id is reported when several are absent: the earliest one in
      // this sequence wins.
      id = R.id.page_card_summary_puzzle_marker;
      View pageCardSummaryPuzzleMarker = ViewBindings.findChildViewById(rootView, id);
      if (pageCardSummaryPuzzleMarker == null) {
        break missingId;
      }

      id = R.id.page_card_summary_puzzle_subtext;
      TextView pageCardSummaryPuzzleSubtext = ViewBindings.findChildViewById(rootView, id);
      if (pageCardSummaryPuzzleSubtext == null) {
        break missingId;
      }

      id = R.id.page_puzzle_barcode_section;
      ConstraintLayout pagePuzzleBarcodeSection = ViewBindings.findChildViewById(rootView, id);
      if (pagePuzzleBarcodeSection == null) {
        break missingId;
      }

      id = R.id.page_puzzle_coupon_section;
      ConstraintLayout pagePuzzleCouponSection = ViewBindings.findChildViewById(rootView, id);
      if (pagePuzzleCouponSection == null) {
        break missingId;
      }

      id = R.id.page_puzzle_summary_barcode_image_view;
      ImageView pagePuzzleSummaryBarcodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (pagePuzzleSummaryBarcodeImageView == null) {
        break missingId;
      }

      id = R.id.page_puzzle_summary_barcode_numer;
      // The result is cast to the declared type at the assignment, so a view of another class
      // under this id raises ClassCastException instead of the missing-view error.
      AutoResizeTextView pagePuzzleSummaryBarcodeNumer = ViewBindings.findChildViewById(rootView, id);
      if (pagePuzzleSummaryBarcodeNumer == null) {
        break missingId;
      }

      id = R.id.page_puzzle_summary_barcode_title;
      TextView pagePuzzleSummaryBarcodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (pagePuzzleSummaryBarcodeTitle == null) {
        break missingId;
      }

      id = R.id.page_puzzle_summary_coupon_recycler;
      RecyclerView pagePuzzleSummaryCouponRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pagePuzzleSummaryCouponRecycler == null) {
        break missingId;
      }

      id = R.id.page_puzzle_summary_logo_image_view;
      ImageView pagePuzzleSummaryLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (pagePuzzleSummaryLogoImageView == null) {
        break missingId;
      }

      id = R.id.page_puzzle_summary_your_coupons_button;
      Button pagePuzzleSummaryYourCouponsButton = ViewBindings.findChildViewById(rootView, id);
      if (pagePuzzleSummaryYourCouponsButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.puzzle_amount_aftertext;
      TextView puzzleAmountAftertext = ViewBindings.findChildViewById(rootView, id);
      if (puzzleAmountAftertext == null) {
        break missingId;
      }

      id = R.id.puzzle_amount_pretext;
      TextView puzzleAmountPretext = ViewBindings.findChildViewById(rootView, id);
      if (puzzleAmountPretext == null) {
        break missingId;
      }

      id = R.id.puzzle_container;
      ConstraintLayout puzzleContainer = ViewBindings.findChildViewById(rootView, id);
      if (puzzleContainer == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Last lookup; once it passes, all twenty-seven views have been found.
      id = R.id.zero_puzzle;
      TextView zeroPuzzle = ViewBindings.findChildViewById(rootView, id);
      if (zeroPuzzle == null) {
        break missingId;
      }

      // The ScrollView cast is checked only here, after every child was found, so a root of
      // another type fails at this point with ClassCastException.
      return new PageCardSummaryBinding((ScrollView) rootView, couponsSectionCheck,
          couponsSectionTitle, forYouSectionTitle, group, markerImageView, noCouponsTextview,
          pageCardSummaryBannersRecyclerView, pageCardSummaryPuzzleAmount,
          pageCardSummaryPuzzleMarker, pageCardSummaryPuzzleSubtext, pagePuzzleBarcodeSection,
          pagePuzzleCouponSection, pagePuzzleSummaryBarcodeImageView, pagePuzzleSummaryBarcodeNumer,
          pagePuzzleSummaryBarcodeTitle, pagePuzzleSummaryCouponRecycler,
          pagePuzzleSummaryLogoImageView, pagePuzzleSummaryYourCouponsButton, progressBar,
          puzzleAmountAftertext, puzzleAmountPretext, puzzleContainer, textView12, textView13, view2,
          view3, zeroPuzzle);
    }
    // getResourceName converts the failing id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException itself if the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with NullPointerException, rather than returning null, is what lets bind and all its
    // fields be marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
