/*
 * Wraps the view tree of the page_card_benefit_crm layout and holds a final, typed reference to
 * each of its twenty looked-up views plus the root. Callers either use inflate, which builds the
 * tree from the layout resource, optionally adds it to a parent and then calls bind, or call bind
 * directly on a tree they already have. bind resolves every id in a fixed order and either returns
 * a fully populated instance or throws, so no field is left null. The instance keeps no other
 * state, and getRoot hands back the same root that bind received.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;
import com.mivivik.library.Utility.AutoResizeTextView;

/**
 * Implements the ViewBinding contract, whose only method is getRoot. The constructor is private,
 * so the static factories are the only way to get an instance.
 */
public final class PageCardBenefitCrmBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class. A root of any other type
   * fails at that cast with ClassCastException, after all child lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once through bind, so callers can read it without null
   * checks for the life of the instance.
   */
  @NonNull
  public final TextView aggrementCheck;

  @NonNull
  public final ImageView benefitsImageview;

  @NonNull
  public final TextView benfitsTitle;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView faqTextview;

  @NonNull
  public final ImageView imageViewLine1;

  @NonNull
  public final ImageView imageViewLine2;

  @NonNull
  public final ImageView imageViewLine3;

  @NonNull
  public final LinearLayout modulesBottom;

  @NonNull
  public final FrameLayout modulesOverlayMenu;

  @NonNull
  public final LinearLayout modulesTop;

  @NonNull
  public final Button pageCardBenefitButtonLogin;

  @NonNull
  public final Button pageCardBenefitButtonRegiste;

  @NonNull
  public final LinearLayout pageCardBenefitButtonsContainer;

  @NonNull
  public final ImageView pagePuzzleSummaryLogoImageView;

  @NonNull
  public final SimpleNavigationBar productPageTopBar;

  @NonNull
  public final AutoResizeTextView textViewAggrements;

  @NonNull
  public final TextView textViewLine1;

  @NonNull
  public final TextView textViewLine2;

  @NonNull
  public final TextView textViewLine3;

  /**
   * Only stores references; all checking happens in bind, which is its sole caller.
   */
  private PageCardBenefitCrmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aggrementCheck,
      @NonNull ImageView benefitsImageview, @NonNull TextView benfitsTitle,
      @NonNull ImageView closeBtn, @NonNull TextView faqTextview, @NonNull ImageView imageViewLine1,
      @NonNull ImageView imageViewLine2, @NonNull ImageView imageViewLine3,
      @NonNull LinearLayout modulesBottom, @NonNull FrameLayout modulesOverlayMenu,
      @NonNull LinearLayout modulesTop, @NonNull Button pageCardBenefitButtonLogin,
      @NonNull Button pageCardBenefitButtonRegiste,
      @NonNull LinearLayout pageCardBenefitButtonsContainer,
      @NonNull ImageView pagePuzzleSummaryLogoImageView,
      @NonNull SimpleNavigationBar productPageTopBar,
      @NonNull AutoResizeTextView textViewAggrements, @NonNull TextView textViewLine1,
      @NonNull TextView textViewLine2, @NonNull TextView textViewLine3) {
    this.rootView = rootView;
    this.aggrementCheck = aggrementCheck;
    this.benefitsImageview = benefitsImageview;
    this.benfitsTitle = benfitsTitle;
    this.closeBtn = closeBtn;
    this.faqTextview = faqTextview;
    this.imageViewLine1 = imageViewLine1;
    this.imageViewLine2 = imageViewLine2;
    this.imageViewLine3 = imageViewLine3;
    this.modulesBottom = modulesBottom;
    this.modulesOverlayMenu = modulesOverlayMenu;
    this.modulesTop = modulesTop;
    this.pageCardBenefitButtonLogin = pageCardBenefitButtonLogin;
    this.pageCardBenefitButtonRegiste = pageCardBenefitButtonRegiste;
    this.pageCardBenefitButtonsContainer = pageCardBenefitButtonsContainer;
    this.pagePuzzleSummaryLogoImageView = pagePuzzleSummaryLogoImageView;
    this.productPageTopBar = productPageTopBar;
    this.textViewAggrements = textViewAggrements;
    this.textViewLine1 = textViewLine1;
    this.textViewLine2 = textViewLine2;
    this.textViewLine3 = textViewLine3;
  }

  /**
   * Returns the ConstraintLayout itself, narrowing the plain View that the interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no LayoutParams from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static PageCardBenefitCrmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is dereferenced to add the view, so it must be non-null in
   * that case.
   */
  @NonNull
  public static PageCardBenefitCrmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is requested. This way parent only supplies LayoutParams,
    // and the inflater returns the inflated layout root, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.page_card_benefit_crm, parent, false);
    // addView runs before bind, so if a child id is missing, the exception is thrown after the
    // view is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageCardBenefitCrmBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id so it can be reported.
    int id;
    // A failed lookup breaks out of the labeled block straight to the error code below it. The
    // return inside the block is reached only when all twenty lookups succeed.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the view that was
      // not found. For example, if benefits_imageview is absent, aggrementCheck passes and the
      // block exits with id equal to R.id.benefits_imageview.
      id = R.id.aggrementCheck;
      // findChildViewById searches the descendants of rootView but not rootView itself. If
      // rootView is not a ViewGroup, every lookup returns null and this first id is the one
      // reported.
      TextView aggrementCheck = ViewBindings.findChildViewById(rootView, id);
      if (aggrementCheck == null) {
        break missingId;
      }

      id = R.id.benefits_imageview;
      ImageView benefitsImageview = ViewBindings.findChildViewById(rootView, id);
      if (benefitsImageview == null) {
        break missingId;
      }

      id = R.id.benfitsTitle;
      TextView benfitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (benfitsTitle == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.faq_textview;
      TextView faqTextview = ViewBindings.findChildViewById(rootView, id);
      if (faqTextview == null) {
        break missingId;
      }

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

      id = R.id.page_card_benefit_button_login;
      Button pageCardBenefitButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (pageCardBenefitButtonLogin == null) {
        break missingId;
      }

      id = R.id.page_card_benefit_button_registe;
      Button pageCardBenefitButtonRegiste = ViewBindings.findChildViewById(rootView, id);
      if (pageCardBenefitButtonRegiste == null) {
        break missingId;
      }

      id = R.id.page_card_benefit_buttons_container;
      LinearLayout pageCardBenefitButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageCardBenefitButtonsContainer == null) {
        break missingId;
      }

      id = R.id.page_puzzle_summary_logo_image_view;
      ImageView pagePuzzleSummaryLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (pagePuzzleSummaryLogoImageView == null) {
        break missingId;
      }

      id = R.id.product_page_top_bar;
      // The result is cast to the declared field type at the assignment. A view of a different
      // class under this id therefore fails with ClassCastException, not with the missing-view
      // error.
      SimpleNavigationBar productPageTopBar = ViewBindings.findChildViewById(rootView, id);
      if (productPageTopBar == null) {
        break missingId;
      }

      id = R.id.textView_aggrements;
      AutoResizeTextView textViewAggrements = ViewBindings.findChildViewById(rootView, id);
      if (textViewAggrements == null) {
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

      // Reached only after every lookup succeeded; the cast to ConstraintLayout is the last check
      // made.
      return new PageCardBenefitCrmBinding((ConstraintLayout) rootView, aggrementCheck,
          benefitsImageview, benfitsTitle, closeBtn, faqTextview, imageViewLine1, imageViewLine2,
          imageViewLine3, modulesBottom, modulesOverlayMenu, modulesTop, pageCardBenefitButtonLogin,
          pageCardBenefitButtonRegiste, pageCardBenefitButtonsContainer,
          pagePuzzleSummaryLogoImageView, productPageTopBar, textViewAggrements, textViewLine1,
          textViewLine2, textViewLine3);
    }
    // getResourceName turns the numeric id into a package:type/entry name, such as one ending in
    // id/close_btn, for the message. An id unknown to the resources raises
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, which keeps the NonNull promise made
    // by bind and by every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
