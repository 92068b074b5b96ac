/*
 * Holds direct references to the views of the modal_partner_layout resource, so callers read them
 * as fields instead of searching the view tree. A caller gets an instance from one of the two
 * inflate methods, which build the view tree, or from bind on a tree that already exists. Both
 * inflate methods end in bind. It looks up each of the thirty child ids in a fixed order and only
 * then calls the private constructor. If any id is absent, bind throws a NullPointerException
 * naming that id, so a returned binding never has a null child field. The fields are final and set
 * once, so the binding stays tied to the views found when it was created.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModalPartnerLayoutBinding implements ViewBinding {
  /**
   * Top view of the layout: the View handed to bind, cast to ConstraintLayout, so the layout's
   * root element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView modalCloseButton;

  @NonNull
  public final FrameLayout modalCloseContainer;

  @NonNull
  public final ImageView modalCloseIcon;

  @NonNull
  public final NestedScrollView modalContent;

  /**
   * Bound from modal_error, and required like every other child: bind fails when it is absent even
   * if modal_content is present.
   */
  @NonNull
  public final LinearLayout modalError;

  @NonNull
  public final ConstraintLayout modalHandleBar;

  /**
   * The four additional-info TextViews come from ids ending _1 to _4, and bind checks them in that
   * order.
   */
  @NonNull
  public final TextView modalPartnerAdditionalInfo1;

  @NonNull
  public final TextView modalPartnerAdditionalInfo2;

  @NonNull
  public final TextView modalPartnerAdditionalInfo3;

  @NonNull
  public final TextView modalPartnerAdditionalInfo4;

  /**
   * Address, name and nip each have a LinearLayout plus TextViews that share its id prefix; bind
   * looks up each LinearLayout before its TextViews.
   */
  @NonNull
  public final LinearLayout modalPartnerAddress;

  @NonNull
  public final TextView modalPartnerAddressContent;

  @NonNull
  public final TextView modalPartnerAddressText;

  @NonNull
  public final TextView modalPartnerAddressTitle;

  @NonNull
  public final TextView modalPartnerComplaintsAndReturnsTitle;

  @NonNull
  public final TextView modalPartnerInfoLower;

  @NonNull
  public final TextView modalPartnerInfoUpper;

  @NonNull
  public final LinearLayout modalPartnerName;

  @NonNull
  public final TextView modalPartnerNameContent;

  @NonNull
  public final TextView modalPartnerNameText;

  @NonNull
  public final LinearLayout modalPartnerNip;

  @NonNull
  public final TextView modalPartnerNipContent;

  @NonNull
  public final TextView modalPartnerNipText;

  @NonNull
  public final TextView modalProductSentByContent;

  @NonNull
  public final LinearLayout modalProductSoldBy;

  @NonNull
  public final TextView modalProductSoldByContent;

  @NonNull
  public final ImageView modalRefreshButton;

  /**
   * Bound as a FrameLayout, so only FrameLayout methods are available on it without a further
   * lookup.
   */
  @NonNull
  public final FrameLayout partnerModalProgressBar;

  @NonNull
  public final TextView textView14;

  /**
   * Private, so instances come only from bind, which has already rejected a null for every child;
   * the constructor only stores references and does no lookups of its own.
   */
  private ModalPartnerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView9, @NonNull ImageView modalCloseButton,
      @NonNull FrameLayout modalCloseContainer, @NonNull ImageView modalCloseIcon,
      @NonNull NestedScrollView modalContent, @NonNull LinearLayout modalError,
      @NonNull ConstraintLayout modalHandleBar, @NonNull TextView modalPartnerAdditionalInfo1,
      @NonNull TextView modalPartnerAdditionalInfo2,
      @NonNull TextView modalPartnerAdditionalInfo3,
      @NonNull TextView modalPartnerAdditionalInfo4, @NonNull LinearLayout modalPartnerAddress,
      @NonNull TextView modalPartnerAddressContent,
      @NonNull TextView modalPartnerAddressText, @NonNull TextView modalPartnerAddressTitle,
      @NonNull TextView modalPartnerComplaintsAndReturnsTitle,
      @NonNull TextView modalPartnerInfoLower, @NonNull TextView modalPartnerInfoUpper,
      @NonNull LinearLayout modalPartnerName, @NonNull TextView modalPartnerNameContent,
      @NonNull TextView modalPartnerNameText, @NonNull LinearLayout modalPartnerNip,
      @NonNull TextView modalPartnerNipContent, @NonNull TextView modalPartnerNipText,
      @NonNull TextView modalProductSentByContent, @NonNull LinearLayout modalProductSoldBy,
      @NonNull TextView modalProductSoldByContent, @NonNull ImageView modalRefreshButton,
      @NonNull FrameLayout partnerModalProgressBar, @NonNull TextView textView14) {
    this.rootView = rootView;
    this.imageView9 = imageView9;
    this.modalCloseButton = modalCloseButton;
    this.modalCloseContainer = modalCloseContainer;
    this.modalCloseIcon = modalCloseIcon;
    this.modalContent = modalContent;
    this.modalError = modalError;
    this.modalHandleBar = modalHandleBar;
    this.modalPartnerAdditionalInfo1 = modalPartnerAdditionalInfo1;
    this.modalPartnerAdditionalInfo2 = modalPartnerAdditionalInfo2;
    this.modalPartnerAdditionalInfo3 = modalPartnerAdditionalInfo3;
    this.modalPartnerAdditionalInfo4 = modalPartnerAdditionalInfo4;
    this.modalPartnerAddress = modalPartnerAddress;
    this.modalPartnerAddressContent = modalPartnerAddressContent;
    this.modalPartnerAddressText = modalPartnerAddressText;
    this.modalPartnerAddressTitle = modalPartnerAddressTitle;
    this.modalPartnerComplaintsAndReturnsTitle = modalPartnerComplaintsAndReturnsTitle;
    this.modalPartnerInfoLower = modalPartnerInfoLower;
    this.modalPartnerInfoUpper = modalPartnerInfoUpper;
    this.modalPartnerName = modalPartnerName;
    this.modalPartnerNameContent = modalPartnerNameContent;
    this.modalPartnerNameText = modalPartnerNameText;
    this.modalPartnerNip = modalPartnerNip;
    this.modalPartnerNipContent = modalPartnerNipContent;
    this.modalPartnerNipText = modalPartnerNipText;
    this.modalProductSentByContent = modalProductSentByContent;
    this.modalProductSoldBy = modalProductSoldBy;
    this.modalProductSoldByContent = modalProductSoldByContent;
    this.modalRefreshButton = modalRefreshButton;
    this.partnerModalProgressBar = partnerModalProgressBar;
    this.textView14 = textView14;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers can
   * use ConstraintLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalPartnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater builds no LayoutParams from the root's layout attributes
    // and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalPartnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams of the parent's type from the
    // root's layout attributes, but attachment is always false. With true, LayoutInflater would
    // return the parent instead of the new root, and bind needs the new root.
    View root = inflater.inflate(R.layout.modal_partner_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it. The
    // view is added before bind runs, so if an id is missing the exception comes after the root is
    // already inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalPartnerLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. Each step assigns it before its lookup, so when a break leaves
    // the block it still names the view that was not found.
    int id;
    // Labelled block: any lookup that returns null breaks out to the throw below, and only the
    // return inside the block yields a binding. The lookups run in a fixed order, so the first
    // missing id in that order is the one reported.
    missingId: {
      id = R.id.imageView9;
      // Searches the views under rootView for this id; null means none of them carries it.
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.modal_close_button;
      ImageView modalCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (modalCloseButton == null) {
        break missingId;
      }

      id = R.id.modal_close_container;
      FrameLayout modalCloseContainer = ViewBindings.findChildViewById(rootView, id);
      if (modalCloseContainer == null) {
        break missingId;
      }

      id = R.id.modal_close_icon;
      ImageView modalCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (modalCloseIcon == null) {
        break missingId;
      }

      id = R.id.modal_content;
      NestedScrollView modalContent = ViewBindings.findChildViewById(rootView, id);
      if (modalContent == null) {
        break missingId;
      }

      // Example: if the layout has no view with R.id.modal_error, the block is left here with id
      // equal to R.id.modal_error and the message ends with that id's resource name. The ids after
      // it are never looked up.
      id = R.id.modal_error;
      LinearLayout modalError = ViewBindings.findChildViewById(rootView, id);
      if (modalError == null) {
        break missingId;
      }

      id = R.id.modal_handle_bar;
      ConstraintLayout modalHandleBar = ViewBindings.findChildViewById(rootView, id);
      if (modalHandleBar == null) {
        break missingId;
      }

      id = R.id.modal_partner_additional_info_1;
      TextView modalPartnerAdditionalInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (modalPartnerAdditionalInfo1 == null) {
        break missingId;
      }

      id = R.id.modal_partner_additional_info_2;
      TextView modalPartnerAdditionalInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (modalPartnerAdditionalInfo2 == null) {
        break missingId;
      }

      id = R.id.modal_partner_additional_info_3;
      TextView modalPartnerAdditionalInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (modalPartnerAdditionalInfo3 == null) {
        break missingId;
      }

      id = R.id.modal_partner_additional_info_4;
      TextView modalPartnerAdditionalInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (modalPartnerAdditionalInfo4 == null) {
        break missingId;
      }

      id = R.id.modal_partner_address;
      LinearLayout modalPartnerAddress = ViewBindings.findChildViewById(rootView, id);
      if (modalPartnerAddress == null) {
        break missingId;
      }

      id = R.id.modal_partner_address_content;
      TextView modalPartnerAddressContent = ViewBindings.findChildViewById(rootView, id);
      if (modalPartnerAddressContent == null) {
        break missingId;
      }

      id = R.id.modal_partner_address_text;
      TextView modalPartnerAddressText = ViewBindings.findChildViewById(rootView, id);
      if (modalPartnerAddressText == null) {
        break missingId;
      }

      id = R.id.modal_partner_address_title;
      TextView modalPartnerAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (modalPartnerAddressTitle == null) {
        break missingId;
      }

      id = R.id.modal_partner_complaints_and_returns_title;
      TextView modalPartnerComplaintsAndReturnsTitle = ViewBindings.findChildViewById(rootView, id);
      if (modalPartnerComplaintsAndReturnsTitle == null) {
        break missingId;
      }

      id = R.id.modal_partner_info_lower;
      TextView modalPartnerInfoLower = ViewBindings.findChildViewById(rootView, id);
      if (modalPartnerInfoLower == null) {
        break missingId;
      }

      id = R.id.modal_partner_info_upper;
      TextView modalPartnerInfoUpper = ViewBindings.findChildViewById(rootView, id);
      if (modalPartnerInfoUpper == null) {
        break missingId;
      }

      id = R.id.modal_partner_name;
      LinearLayout modalPartnerName = ViewBindings.findChildViewById(rootView, id);
      if (modalPartnerName == null) {
        break missingId;
      }

      id = R.id.modal_partner_name_content;
      TextView modalPartnerNameContent = ViewBindings.findChildViewById(rootView, id);
      if (modalPartnerNameContent == null) {
        break missingId;
      }

      id = R.id.modal_partner_name_text;
      TextView modalPartnerNameText = ViewBindings.findChildViewById(rootView, id);
      if (modalPartnerNameText == null) {
        break missingId;
      }

      id = R.id.modal_partner_nip;
      LinearLayout modalPartnerNip = ViewBindings.findChildViewById(rootView, id);
      if (modalPartnerNip == null) {
        break missingId;
      }

      id = R.id.modal_partner_nip_content;
      TextView modalPartnerNipContent = ViewBindings.findChildViewById(rootView, id);
      if (modalPartnerNipContent == null) {
        break missingId;
      }

      id = R.id.modal_partner_nip_text;
      TextView modalPartnerNipText = ViewBindings.findChildViewById(rootView, id);
      if (modalPartnerNipText == null) {
        break missingId;
      }

      id = R.id.modal_product_sent_by_content;
      TextView modalProductSentByContent = ViewBindings.findChildViewById(rootView, id);
      if (modalProductSentByContent == null) {
        break missingId;
      }

      id = R.id.modal_product_sold_by;
      LinearLayout modalProductSoldBy = ViewBindings.findChildViewById(rootView, id);
      if (modalProductSoldBy == null) {
        break missingId;
      }

      id = R.id.modal_product_sold_by_content;
      TextView modalProductSoldByContent = ViewBindings.findChildViewById(rootView, id);
      if (modalProductSoldByContent == null) {
        break missingId;
      }

      id = R.id.modal_refresh_button;
      ImageView modalRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (modalRefreshButton == null) {
        break missingId;
      }

      id = R.id.partner_modal_progress_bar;
      FrameLayout partnerModalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (partnerModalProgressBar == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every earlier check has also passed.
      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded. The cast throws ClassCastException if the
      // root view passed in is not a ConstraintLayout.
      return new ModalPartnerLayoutBinding((ConstraintLayout) rootView, imageView9, modalCloseButton,
          modalCloseContainer, modalCloseIcon, modalContent, modalError, modalHandleBar,
          modalPartnerAdditionalInfo1, modalPartnerAdditionalInfo2, modalPartnerAdditionalInfo3,
          modalPartnerAdditionalInfo4, modalPartnerAddress, modalPartnerAddressContent,
          modalPartnerAddressText, modalPartnerAddressTitle, modalPartnerComplaintsAndReturnsTitle,
          modalPartnerInfoLower, modalPartnerInfoUpper, modalPartnerName, modalPartnerNameContent,
          modalPartnerNameText, modalPartnerNip, modalPartnerNipContent, modalPartnerNipText,
          modalProductSentByContent, modalProductSoldBy, modalProductSoldByContent,
          modalRefreshButton, partnerModalProgressBar, textView14);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // which keeps the error message readable. This local String reuses the label's name, which
    // Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view leads to the same exception type; only the message tells which id was
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
