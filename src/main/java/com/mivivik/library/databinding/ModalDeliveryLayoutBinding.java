/*
 * Wraps one inflated delivery modal layout as a set of typed view references, so callers reach its
 * child views through final fields instead of repeating id lookups. Both inflate overloads inflate
 * R.layout.modal_delivery_layout and pass the resulting root to bind. bind looks up every required
 * id in a fixed order and hands the results to the private constructor. bind is the constructor's
 * only caller, so an instance exists only when every lookup returned a view; otherwise bind throws
 * and names the first absent id. Callers that already hold an inflated view can call bind directly
 * and skip inflation.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and set once in the constructor, so the references never change, although the views they point
 * to stay mutable.
 */
public final class ModalDeliveryLayoutBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout because bind casts the view it receives to that type.
   * Callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing of its own; its visibility is applied to the views it
   * references in the layout, not to views that merely sit near it.
   */
  @NonNull
  public final Group closeButtonGroup;

  /**
   * The three deliveryInformationsModalError text views are looked up one after another, right
   * after closeButtonGroup. If several are absent, the error names the data-failed id first.
   */
  @NonNull
  public final TextView deliveryInformationsModalErrorDataFailed;

  @NonNull
  public final TextView deliveryInformationsModalErrorNoWorry;

  @NonNull
  public final TextView deliveryInformationsModalErrorTitle;

  /**
   * Typed as FrameLayout, so this field exposes only the View and ViewGroup API, such as
   * setVisibility, and no progress-specific methods.
   */
  @NonNull
  public final FrameLayout deliveryModalProgressBar;

  /**
   * Like closeButtonGroup, a Group; changing its visibility reaches only the views it references.
   */
  @NonNull
  public final Group headerGroup;

  @NonNull
  public final ImageView modalCloseButton;

  @NonNull
  public final TextView modalCloseText;

  /**
   * A NestedScrollView, so content taller than the modal scrolls inside it and can cooperate with
   * a nested-scrolling parent.
   */
  @NonNull
  public final NestedScrollView modalContent;

  @NonNull
  public final TextView modalDeliveryFreeBar;

  @NonNull
  public final TextView modalDeliveryInPersonHeader;

  @NonNull
  public final ConstraintLayout modalDeliveryInPersonHeaderContainer;

  @NonNull
  public final TextView modalDeliveryInPersonHeaderCost;

  /**
   * The three RecyclerView fields, for in-person, pickup points and to-address, receive no adapter
   * from this class; their rows appear only after a caller attaches one.
   */
  @NonNull
  public final RecyclerView modalDeliveryInPersonItems;

  @NonNull
  public final ConstraintLayout modalDeliveryPickupPointsHeaderContainer;

  @NonNull
  public final TextView modalDeliveryPickupPointsHeaderCost;

  @NonNull
  public final TextView modalDeliveryPickupPointsHeaderTitle;

  @NonNull
  public final RecyclerView modalDeliveryPickupPointsItems;

  /**
   * Each tooltip is held as three independent fields: icon, text bubble and triangle. This class
   * links none of them, so a caller must update each view it needs.
   */
  @NonNull
  public final ImageView modalDeliveryPickupPointsTooltipIcon;

  @NonNull
  public final TextView modalDeliveryPickupPointsTooltipTextBubble;

  @NonNull
  public final ImageView modalDeliveryPickupPointsTooltipTriangle;

  @NonNull
  public final ConstraintLayout modalDeliveryToAddressHeaderContainer;

  @NonNull
  public final TextView modalDeliveryToAddressHeaderCost;

  @NonNull
  public final TextView modalDeliveryToAddressHeaderTitle;

  @NonNull
  public final RecyclerView modalDeliveryToAddressItems;

  @NonNull
  public final ImageView modalDeliveryToAddressTooltipIcon;

  @NonNull
  public final TextView modalDeliveryToAddressTooltipTextBubble;

  @NonNull
  public final ImageView modalDeliveryToAddressTooltipTriangle;

  /**
   * The lookups in bind search the whole subtree of each child of the root. Views nested inside a
   * container like this one are therefore found too, and the container and its contents are
   * separate fields.
   */
  @NonNull
  public final ConstraintLayout modalError;

  @NonNull
  public final ImageView modalHeaderCenterLine;

  @NonNull
  public final ImageView modalHeaderCloseIcon;

  /**
   * Declared as a plain View, so any widget type under this id is accepted, and callers get only
   * View methods.
   */
  @NonNull
  public final View modalHeaderSeparator;

  @NonNull
  public final TextView modalHeaderTitle;

  @NonNull
  public final ImageView modalProductExpectedDeliveryIcon;

  @NonNull
  public final TextView modalProductExpectedDeliveryTitle;

  @NonNull
  public final ImageView modalProductSentByIcon;

  @NonNull
  public final TextView modalProductSentByTitle;

  @NonNull
  public final TextView modalProductSoldByContent;

  @NonNull
  public final ImageView modalProductSoldByIcon;

  @NonNull
  public final TextView modalProductUpperDsInfo;

  @NonNull
  public final TextView modalProductUpperInfo;

  /**
   * Looked up last in bind, so the error message names it only when every earlier id was found.
   */
  @NonNull
  public final ImageView modalRefreshButton;

  /**
   * Private and called only from bind, which checks every argument for null first. The constructor
   * only stores references; it does no lookup or validation of its own.
   */
  private ModalDeliveryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group closeButtonGroup,
      @NonNull TextView deliveryInformationsModalErrorDataFailed,
      @NonNull TextView deliveryInformationsModalErrorNoWorry,
      @NonNull TextView deliveryInformationsModalErrorTitle,
      @NonNull FrameLayout deliveryModalProgressBar, @NonNull Group headerGroup,
      @NonNull ImageView modalCloseButton, @NonNull TextView modalCloseText,
      @NonNull NestedScrollView modalContent, @NonNull TextView modalDeliveryFreeBar,
      @NonNull TextView modalDeliveryInPersonHeader,
      @NonNull ConstraintLayout modalDeliveryInPersonHeaderContainer,
      @NonNull TextView modalDeliveryInPersonHeaderCost,
      @NonNull RecyclerView modalDeliveryInPersonItems,
      @NonNull ConstraintLayout modalDeliveryPickupPointsHeaderContainer,
      @NonNull TextView modalDeliveryPickupPointsHeaderCost,
      @NonNull TextView modalDeliveryPickupPointsHeaderTitle,
      @NonNull RecyclerView modalDeliveryPickupPointsItems,
      @NonNull ImageView modalDeliveryPickupPointsTooltipIcon,
      @NonNull TextView modalDeliveryPickupPointsTooltipTextBubble,
      @NonNull ImageView modalDeliveryPickupPointsTooltipTriangle,
      @NonNull ConstraintLayout modalDeliveryToAddressHeaderContainer,
      @NonNull TextView modalDeliveryToAddressHeaderCost,
      @NonNull TextView modalDeliveryToAddressHeaderTitle,
      @NonNull RecyclerView modalDeliveryToAddressItems,
      @NonNull ImageView modalDeliveryToAddressTooltipIcon,
      @NonNull TextView modalDeliveryToAddressTooltipTextBubble,
      @NonNull ImageView modalDeliveryToAddressTooltipTriangle,
      @NonNull ConstraintLayout modalError, @NonNull ImageView modalHeaderCenterLine,
      @NonNull ImageView modalHeaderCloseIcon, @NonNull View modalHeaderSeparator,
      @NonNull TextView modalHeaderTitle, @NonNull ImageView modalProductExpectedDeliveryIcon,
      @NonNull TextView modalProductExpectedDeliveryTitle, @NonNull ImageView modalProductSentByIcon,
      @NonNull TextView modalProductSentByTitle, @NonNull TextView modalProductSoldByContent,
      @NonNull ImageView modalProductSoldByIcon, @NonNull TextView modalProductUpperDsInfo,
      @NonNull TextView modalProductUpperInfo, @NonNull ImageView modalRefreshButton) {
    this.rootView = rootView;
    this.closeButtonGroup = closeButtonGroup;
    this.deliveryInformationsModalErrorDataFailed = deliveryInformationsModalErrorDataFailed;
    this.deliveryInformationsModalErrorNoWorry = deliveryInformationsModalErrorNoWorry;
    this.deliveryInformationsModalErrorTitle = deliveryInformationsModalErrorTitle;
    this.deliveryModalProgressBar = deliveryModalProgressBar;
    this.headerGroup = headerGroup;
    this.modalCloseButton = modalCloseButton;
    this.modalCloseText = modalCloseText;
    this.modalContent = modalContent;
    this.modalDeliveryFreeBar = modalDeliveryFreeBar;
    this.modalDeliveryInPersonHeader = modalDeliveryInPersonHeader;
    this.modalDeliveryInPersonHeaderContainer = modalDeliveryInPersonHeaderContainer;
    this.modalDeliveryInPersonHeaderCost = modalDeliveryInPersonHeaderCost;
    this.modalDeliveryInPersonItems = modalDeliveryInPersonItems;
    this.modalDeliveryPickupPointsHeaderContainer = modalDeliveryPickupPointsHeaderContainer;
    this.modalDeliveryPickupPointsHeaderCost = modalDeliveryPickupPointsHeaderCost;
    this.modalDeliveryPickupPointsHeaderTitle = modalDeliveryPickupPointsHeaderTitle;
    this.modalDeliveryPickupPointsItems = modalDeliveryPickupPointsItems;
    this.modalDeliveryPickupPointsTooltipIcon = modalDeliveryPickupPointsTooltipIcon;
    this.modalDeliveryPickupPointsTooltipTextBubble = modalDeliveryPickupPointsTooltipTextBubble;
    this.modalDeliveryPickupPointsTooltipTriangle = modalDeliveryPickupPointsTooltipTriangle;
    this.modalDeliveryToAddressHeaderContainer = modalDeliveryToAddressHeaderContainer;
    this.modalDeliveryToAddressHeaderCost = modalDeliveryToAddressHeaderCost;
    this.modalDeliveryToAddressHeaderTitle = modalDeliveryToAddressHeaderTitle;
    this.modalDeliveryToAddressItems = modalDeliveryToAddressItems;
    this.modalDeliveryToAddressTooltipIcon = modalDeliveryToAddressTooltipIcon;
    this.modalDeliveryToAddressTooltipTextBubble = modalDeliveryToAddressTooltipTextBubble;
    this.modalDeliveryToAddressTooltipTriangle = modalDeliveryToAddressTooltipTriangle;
    this.modalError = modalError;
    this.modalHeaderCenterLine = modalHeaderCenterLine;
    this.modalHeaderCloseIcon = modalHeaderCloseIcon;
    this.modalHeaderSeparator = modalHeaderSeparator;
    this.modalHeaderTitle = modalHeaderTitle;
    this.modalProductExpectedDeliveryIcon = modalProductExpectedDeliveryIcon;
    this.modalProductExpectedDeliveryTitle = modalProductExpectedDeliveryTitle;
    this.modalProductSentByIcon = modalProductSentByIcon;
    this.modalProductSentByTitle = modalProductSentByTitle;
    this.modalProductSoldByContent = modalProductSoldByContent;
    this.modalProductSoldByIcon = modalProductSoldByIcon;
    this.modalProductUpperDsInfo = modalProductUpperDsInfo;
    this.modalProductUpperInfo = modalProductUpperInfo;
    this.modalRefreshButton = modalRefreshButton;
  }

  /**
   * Returns the same ConstraintLayout that bind received, narrowing the View return type of
   * ViewBinding. With the inflate overloads, this is the freshly inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params from a parent.
   * The caller must place getRoot into a hierarchy itself.
   */
  @NonNull
  public static ModalDeliveryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then adds the root by hand when attachToParent is
   * true. The root is bound in either case.
   */
  @NonNull
  public static ModalDeliveryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params of the parent's type for the root.
    // Passing false keeps the root detached, so the returned View is the layout root rather than
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.modal_delivery_layout, parent, false);
    // addView is called on parent directly, so attachToParent true needs a non-null parent; with a
    // null parent this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a lookup fails here, the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Looks up each required id in the same order the fields are declared and builds the binding
   * only after all 42 views are found. Any rootView that is not a ViewGroup yields no child
   * lookups, so the first id is reported missing.
   */
  @NonNull
  public static ModalDeliveryLayoutBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // The block ends in a return, so control can reach the code after it only through a break.
    missingId: {
      // id is reassigned before each lookup. For example, if modal_close_text is absent, id holds
      // R.id.modal_close_text when the break runs, and the earlier ids have been overwritten.
      id = R.id.close_button_group;
      // findChildViewById searches the subtrees of the root's children, not the root itself, and
      // returns null when none has this id. The result is cast on assignment, so a view of another
      // type under this id throws ClassCastException rather than taking the break.
      Group closeButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonGroup == null) {
        break missingId;
      }

      id = R.id.delivery_informations_modal_error_data_failed;
      // Any TextView subclass, such as a Button, satisfies this assignment.
      TextView deliveryInformationsModalErrorDataFailed = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInformationsModalErrorDataFailed == null) {
        break missingId;
      }

      id = R.id.delivery_informations_modal_error_no_worry;
      TextView deliveryInformationsModalErrorNoWorry = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInformationsModalErrorNoWorry == null) {
        break missingId;
      }

      id = R.id.delivery_informations_modal_error_title;
      TextView deliveryInformationsModalErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInformationsModalErrorTitle == null) {
        break missingId;
      }

      id = R.id.delivery_modal_progress_bar;
      FrameLayout deliveryModalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (deliveryModalProgressBar == null) {
        break missingId;
      }

      id = R.id.header_group;
      Group headerGroup = ViewBindings.findChildViewById(rootView, id);
      if (headerGroup == null) {
        break missingId;
      }

      id = R.id.modal_close_button;
      ImageView modalCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (modalCloseButton == null) {
        break missingId;
      }

      id = R.id.modal_close_text;
      TextView modalCloseText = ViewBindings.findChildViewById(rootView, id);
      if (modalCloseText == null) {
        break missingId;
      }

      id = R.id.modal_content;
      NestedScrollView modalContent = ViewBindings.findChildViewById(rootView, id);
      if (modalContent == null) {
        break missingId;
      }

      id = R.id.modal_delivery_free_bar;
      TextView modalDeliveryFreeBar = ViewBindings.findChildViewById(rootView, id);
      if (modalDeliveryFreeBar == null) {
        break missingId;
      }

      id = R.id.modal_delivery_in_person_header;
      TextView modalDeliveryInPersonHeader = ViewBindings.findChildViewById(rootView, id);
      if (modalDeliveryInPersonHeader == null) {
        break missingId;
      }

      id = R.id.modal_delivery_in_person_header_container;
      ConstraintLayout modalDeliveryInPersonHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (modalDeliveryInPersonHeaderContainer == null) {
        break missingId;
      }

      id = R.id.modal_delivery_in_person_header_cost;
      TextView modalDeliveryInPersonHeaderCost = ViewBindings.findChildViewById(rootView, id);
      if (modalDeliveryInPersonHeaderCost == null) {
        break missingId;
      }

      id = R.id.modal_delivery_in_person_items;
      // A missing RecyclerView stops binding just like a missing text view; every id in this block
      // is required, and none is optional.
      RecyclerView modalDeliveryInPersonItems = ViewBindings.findChildViewById(rootView, id);
      if (modalDeliveryInPersonItems == null) {
        break missingId;
      }

      id = R.id.modal_delivery_pickup_points_header_container;
      ConstraintLayout modalDeliveryPickupPointsHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (modalDeliveryPickupPointsHeaderContainer == null) {
        break missingId;
      }

      id = R.id.modal_delivery_pickup_points_header_cost;
      TextView modalDeliveryPickupPointsHeaderCost = ViewBindings.findChildViewById(rootView, id);
      if (modalDeliveryPickupPointsHeaderCost == null) {
        break missingId;
      }

      id = R.id.modal_delivery_pickup_points_header_title;
      TextView modalDeliveryPickupPointsHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (modalDeliveryPickupPointsHeaderTitle == null) {
        break missingId;
      }

      id = R.id.modal_delivery_pickup_points_items;
      RecyclerView modalDeliveryPickupPointsItems = ViewBindings.findChildViewById(rootView, id);
      if (modalDeliveryPickupPointsItems == null) {
        break missingId;
      }

      id = R.id.modal_delivery_pickup_points_tooltip_icon;
      ImageView modalDeliveryPickupPointsTooltipIcon = ViewBindings.findChildViewById(rootView, id);
      if (modalDeliveryPickupPointsTooltipIcon == null) {
        break missingId;
      }

      id = R.id.modal_delivery_pickup_points_tooltip_text_bubble;
      TextView modalDeliveryPickupPointsTooltipTextBubble = ViewBindings.findChildViewById(rootView, id);
      if (modalDeliveryPickupPointsTooltipTextBubble == null) {
        break missingId;
      }

      id = R.id.modal_delivery_pickup_points_tooltip_triangle;
      ImageView modalDeliveryPickupPointsTooltipTriangle = ViewBindings.findChildViewById(rootView, id);
      if (modalDeliveryPickupPointsTooltipTriangle == null) {
        break missingId;
      }

      id = R.id.modal_delivery_to_address_header_container;
      ConstraintLayout modalDeliveryToAddressHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (modalDeliveryToAddressHeaderContainer == null) {
        break missingId;
      }

      id = R.id.modal_delivery_to_address_header_cost;
      TextView modalDeliveryToAddressHeaderCost = ViewBindings.findChildViewById(rootView, id);
      if (modalDeliveryToAddressHeaderCost == null) {
        break missingId;
      }

      id = R.id.modal_delivery_to_address_header_title;
      TextView modalDeliveryToAddressHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (modalDeliveryToAddressHeaderTitle == null) {
        break missingId;
      }

      id = R.id.modal_delivery_to_address_items;
      RecyclerView modalDeliveryToAddressItems = ViewBindings.findChildViewById(rootView, id);
      if (modalDeliveryToAddressItems == null) {
        break missingId;
      }

      id = R.id.modal_delivery_to_address_tooltip_icon;
      ImageView modalDeliveryToAddressTooltipIcon = ViewBindings.findChildViewById(rootView, id);
      if (modalDeliveryToAddressTooltipIcon == null) {
        break missingId;
      }

      id = R.id.modal_delivery_to_address_tooltip_text_bubble;
      TextView modalDeliveryToAddressTooltipTextBubble = ViewBindings.findChildViewById(rootView, id);
      if (modalDeliveryToAddressTooltipTextBubble == null) {
        break missingId;
      }

      id = R.id.modal_delivery_to_address_tooltip_triangle;
      ImageView modalDeliveryToAddressTooltipTriangle = ViewBindings.findChildViewById(rootView, id);
      if (modalDeliveryToAddressTooltipTriangle == null) {
        break missingId;
      }

      id = R.id.modal_error;
      ConstraintLayout modalError = ViewBindings.findChildViewById(rootView, id);
      if (modalError == null) {
        break missingId;
      }

      id = R.id.modal_header_center_line;
      ImageView modalHeaderCenterLine = ViewBindings.findChildViewById(rootView, id);
      if (modalHeaderCenterLine == null) {
        break missingId;
      }

      id = R.id.modal_header_close_icon;
      ImageView modalHeaderCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (modalHeaderCloseIcon == null) {
        break missingId;
      }

      id = R.id.modal_header_separator;
      // Assigned to View, this lookup can fail only by returning null, never by a type mismatch.
      View modalHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (modalHeaderSeparator == null) {
        break missingId;
      }

      id = R.id.modal_header_title;
      TextView modalHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (modalHeaderTitle == null) {
        break missingId;
      }

      id = R.id.modal_product_expected_delivery_icon;
      ImageView modalProductExpectedDeliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (modalProductExpectedDeliveryIcon == null) {
        break missingId;
      }

      id = R.id.modal_product_expected_delivery_title;
      TextView modalProductExpectedDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (modalProductExpectedDeliveryTitle == null) {
        break missingId;
      }

      id = R.id.modal_product_sent_by_icon;
      ImageView modalProductSentByIcon = ViewBindings.findChildViewById(rootView, id);
      if (modalProductSentByIcon == null) {
        break missingId;
      }

      id = R.id.modal_product_sent_by_title;
      TextView modalProductSentByTitle = ViewBindings.findChildViewById(rootView, id);
      if (modalProductSentByTitle == null) {
        break missingId;
      }

      id = R.id.modal_product_sold_by_content;
      TextView modalProductSoldByContent = ViewBindings.findChildViewById(rootView, id);
      if (modalProductSoldByContent == null) {
        break missingId;
      }

      id = R.id.modal_product_sold_by_icon;
      ImageView modalProductSoldByIcon = ViewBindings.findChildViewById(rootView, id);
      if (modalProductSoldByIcon == null) {
        break missingId;
      }

      id = R.id.modal_product_upper_ds_info;
      TextView modalProductUpperDsInfo = ViewBindings.findChildViewById(rootView, id);
      if (modalProductUpperDsInfo == null) {
        break missingId;
      }

      id = R.id.modal_product_upper_info;
      TextView modalProductUpperInfo = ViewBindings.findChildViewById(rootView, id);
      if (modalProductUpperInfo == null) {
        break missingId;
      }

      id = R.id.modal_refresh_button;
      ImageView modalRefreshButton = ViewBindings.findChildViewById(rootView, id);
      if (modalRefreshButton == null) {
        break missingId;
      }

      // Reached only when all 42 lookups returned non-null views. The rootView cast happens here,
      // after the searches, so a root of any other ViewGroup type throws ClassCastException at
      // this point. Many arguments share the TextView or ImageView type, so swapping two of them
      // would still compile but bind the wrong views; keep this order matched to the constructor.
      return new ModalDeliveryLayoutBinding((ConstraintLayout) rootView, closeButtonGroup,
          deliveryInformationsModalErrorDataFailed, deliveryInformationsModalErrorNoWorry,
          deliveryInformationsModalErrorTitle, deliveryModalProgressBar, headerGroup,
          modalCloseButton, modalCloseText, modalContent, modalDeliveryFreeBar,
          modalDeliveryInPersonHeader, modalDeliveryInPersonHeaderContainer,
          modalDeliveryInPersonHeaderCost, modalDeliveryInPersonItems,
          modalDeliveryPickupPointsHeaderContainer, modalDeliveryPickupPointsHeaderCost,
          modalDeliveryPickupPointsHeaderTitle, modalDeliveryPickupPointsItems,
          modalDeliveryPickupPointsTooltipIcon, modalDeliveryPickupPointsTooltipTextBubble,
          modalDeliveryPickupPointsTooltipTriangle, modalDeliveryToAddressHeaderContainer,
          modalDeliveryToAddressHeaderCost, modalDeliveryToAddressHeaderTitle,
          modalDeliveryToAddressItems, modalDeliveryToAddressTooltipIcon,
          modalDeliveryToAddressTooltipTextBubble, modalDeliveryToAddressTooltipTriangle,
          modalError, modalHeaderCenterLine, modalHeaderCloseIcon, modalHeaderSeparator,
          modalHeaderTitle, modalProductExpectedDeliveryIcon, modalProductExpectedDeliveryTitle,
          modalProductSentByIcon, modalProductSentByTitle, modalProductSoldByContent,
          modalProductSoldByIcon, modalProductUpperDsInfo, modalProductUpperInfo,
          modalRefreshButton);
    }
    // getResourceName turns the numeric id back into its full name, of the form package:id/entry,
    // for example ending in id/modal_error when that view was missing. The root's Resources are
    // used because no Context is passed in.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException instead of returning null, so callers never receive a
    // partly bound instance. Only the first missing id is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
