/*
 * Gives typed, ready-made references to the views of the page_activation layout so callers need no
 * findViewById calls of their own. Either inflate method builds the view tree, optionally attaches
 * it to a parent, and then hands the root to bind. bind looks up every required child view in a
 * fixed order and either throws on the first one missing or passes them all to the private
 * constructor. The resulting object only holds final fields and shares no other state.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.InputEditTextView;
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

/**
 * Instances come only from bind, so every public field refers to a view found in the inflated tree
 * and none of them is null.
 */
public final class PageActivationBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to RelativeLayout, and getRoot returns it; the layout's
   * top element must therefore be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView invalidCardInfo;

  @NonNull
  public final LinearLayout modulesBottom;

  @NonNull
  public final LinearLayout modulesContentSingle;

  @NonNull
  public final FrameLayout modulesOverlayMenu;

  @NonNull
  public final LinearLayout modulesTop;

  @NonNull
  public final Button pageActivationButton;

  @NonNull
  public final InputEditTextView pageActivationCardNumber;

  @NonNull
  public final InputEditTextView pageActivationMail;

  @NonNull
  public final TextView pageActivationOr;

  @NonNull
  public final InputEditTextView pageActivationPhoneNumber;

  @NonNull
  public final ProgressBar pageActivationProgressBar;

  @NonNull
  public final ImageView pageActivationScanButton;

  @NonNull
  public final SimpleNavigationBar productPageTopBar;

  @NonNull
  public final ScrollView scroll;

  /**
   * The constructor is private so that views can only be supplied by bind, after each of its
   * lookups has succeeded.
   */
  private PageActivationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull TextView invalidCardInfo, @NonNull LinearLayout modulesBottom,
      @NonNull LinearLayout modulesContentSingle, @NonNull FrameLayout modulesOverlayMenu,
      @NonNull LinearLayout modulesTop, @NonNull Button pageActivationButton,
      @NonNull InputEditTextView pageActivationCardNumber,
      @NonNull InputEditTextView pageActivationMail, @NonNull TextView pageActivationOr,
      @NonNull InputEditTextView pageActivationPhoneNumber,
      @NonNull ProgressBar pageActivationProgressBar, @NonNull ImageView pageActivationScanButton,
      @NonNull SimpleNavigationBar productPageTopBar, @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.invalidCardInfo = invalidCardInfo;
    this.modulesBottom = modulesBottom;
    this.modulesContentSingle = modulesContentSingle;
    this.modulesOverlayMenu = modulesOverlayMenu;
    this.modulesTop = modulesTop;
    this.pageActivationButton = pageActivationButton;
    this.pageActivationCardNumber = pageActivationCardNumber;
    this.pageActivationMail = pageActivationMail;
    this.pageActivationOr = pageActivationOr;
    this.pageActivationPhoneNumber = pageActivationPhoneNumber;
    this.pageActivationProgressBar = pageActivationProgressBar;
    this.pageActivationScanButton = pageActivationScanButton;
    this.productPageTopBar = productPageTopBar;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container from which to build layout params for the root,
   * and the root is not attached anywhere.
   */
  @NonNull
  public static PageActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching with false still lets the inflater build the root's layout
    // params from the parent's type, and addView then does the attaching; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.page_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of a page_activation tree; a root of another type fails the
   * RelativeLayout cast with ClassCastException.
   */
  @NonNull
  public static PageActivationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so when a break leaves this block, id
    // names the view that was not found.
    missingId: {
      id = R.id.close_btn;
      // findChildViewById searches the views below rootView and returns null when none has this
      // id; a view with this id but of another class fails the typed assignment.
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.invalid_card_info;
      TextView invalidCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (invalidCardInfo == null) {
        break missingId;
      }

      id = R.id.modules_bottom;
      LinearLayout modulesBottom = ViewBindings.findChildViewById(rootView, id);
      if (modulesBottom == null) {
        break missingId;
      }

      id = R.id.modules_content_single;
      LinearLayout modulesContentSingle = ViewBindings.findChildViewById(rootView, id);
      if (modulesContentSingle == null) {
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

      id = R.id.page_activation_button;
      Button pageActivationButton = ViewBindings.findChildViewById(rootView, id);
      if (pageActivationButton == null) {
        break missingId;
      }

      id = R.id.page_activation_card_number;
      InputEditTextView pageActivationCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageActivationCardNumber == null) {
        break missingId;
      }

      id = R.id.page_activation_mail;
      InputEditTextView pageActivationMail = ViewBindings.findChildViewById(rootView, id);
      if (pageActivationMail == null) {
        break missingId;
      }

      id = R.id.page_activation_or;
      TextView pageActivationOr = ViewBindings.findChildViewById(rootView, id);
      if (pageActivationOr == null) {
        break missingId;
      }

      id = R.id.page_activation_phone_number;
      InputEditTextView pageActivationPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (pageActivationPhoneNumber == null) {
        break missingId;
      }

      id = R.id.page_activation_progress_bar;
      ProgressBar pageActivationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pageActivationProgressBar == null) {
        break missingId;
      }

      id = R.id.page_activation_scan_button;
      ImageView pageActivationScanButton = ViewBindings.findChildViewById(rootView, id);
      if (pageActivationScanButton == null) {
        break missingId;
      }

      id = R.id.product_page_top_bar;
      SimpleNavigationBar productPageTopBar = ViewBindings.findChildViewById(rootView, id);
      if (productPageTopBar == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // This is reached only when all fifteen lookups returned a view.
      return new PageActivationBinding((RelativeLayout) rootView, closeBtn, invalidCardInfo,
          modulesBottom, modulesContentSingle, modulesOverlayMenu, modulesTop, pageActivationButton,
          pageActivationCardNumber, pageActivationMail, pageActivationOr, pageActivationPhoneNumber,
          pageActivationProgressBar, pageActivationScanButton, productPageTopBar, scroll);
    }
    // For example, if close_btn is found but invalid_card_info is not, id still holds
    // R.id.invalid_card_info, and getResourceName turns it into the full name in
    // package:id/invalid_card_info form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends bind with this exception, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
