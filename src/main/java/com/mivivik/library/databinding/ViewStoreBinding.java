/*
 * Binds the store details layout, collecting fifteen child views under a ConstraintLayout root:
 * name, address, phone, distance and status texts, their containers, a guideline, an hours image
 * and a recycler. inflate creates the tree and passes it to bind, or bind is called on an existing
 * view. bind looks up each child by id and stops at the first one that is missing. If none is
 * missing, it builds a holder whose final fields keep those references for the holder's lifetime.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

/**
 * Each public field is non-null once an instance exists, since bind throws before construction if
 * any lookup fails.
 */
public final class ViewStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final LinearLayout distanceContainer;

  @NonNull
  public final TextView distanceHeader;

  @NonNull
  public final TextView dot;

  @NonNull
  public final Guideline guidelineVertical05;

  @NonNull
  public final LinearLayout openHoursContainer;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView quantityStatus;

  /**
   * Only the RecyclerView reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView shopsHoursRecycler;

  @NonNull
  public final ImageView showHours;

  @NonNull
  public final TextView storeAddress;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView storeStatus;

  @NonNull
  public final LinearLayout storeStatusContainer;

  @NonNull
  public final TextView storeStatusInfo;

  private ViewStoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView distance,
      @NonNull LinearLayout distanceContainer, @NonNull TextView distanceHeader,
      @NonNull TextView dot, @NonNull Guideline guidelineVertical05,
      @NonNull LinearLayout openHoursContainer, @NonNull TextView phoneNumber,
      @NonNull TextView quantityStatus, @NonNull RecyclerView shopsHoursRecycler,
      @NonNull ImageView showHours, @NonNull TextView storeAddress, @NonNull TextView storeName,
      @NonNull TextView storeStatus, @NonNull LinearLayout storeStatusContainer,
      @NonNull TextView storeStatusInfo) {
    this.rootView = rootView;
    this.distance = distance;
    this.distanceContainer = distanceContainer;
    this.distanceHeader = distanceHeader;
    this.dot = dot;
    this.guidelineVertical05 = guidelineVertical05;
    this.openHoursContainer = openHoursContainer;
    this.phoneNumber = phoneNumber;
    this.quantityStatus = quantityStatus;
    this.shopsHoursRecycler = shopsHoursRecycler;
    this.showHours = showHours;
    this.storeAddress = storeAddress;
    this.storeName = storeName;
    this.storeStatus = storeStatus;
    this.storeStatusContainer = storeStatusContainer;
    this.storeStatusInfo = storeStatusInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false here lets the parent supply layout params while deferring attachment to
    // the explicit addView below. Passing true with a null parent throws there.
    View root = inflater.inflate(R.layout.view_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoreBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after it can still read the id that
    // failed.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ids. If dot and phone_number were both absent, dot is
      // checked first, so the exception names dot.
      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distance_container;
      LinearLayout distanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (distanceContainer == null) {
        break missingId;
      }

      id = R.id.distance_header;
      TextView distanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (distanceHeader == null) {
        break missingId;
      }

      id = R.id.dot;
      TextView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_05;
      // The Guideline is a ConstraintLayout layout helper, yet it is still required: a layout
      // without this id fails binding like any missing widget.
      Guideline guidelineVertical05 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical05 == null) {
        break missingId;
      }

      id = R.id.open_hours_container;
      LinearLayout openHoursContainer = ViewBindings.findChildViewById(rootView, id);
      if (openHoursContainer == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.quantity_status;
      TextView quantityStatus = ViewBindings.findChildViewById(rootView, id);
      if (quantityStatus == null) {
        break missingId;
      }

      id = R.id.shops_hours_recycler;
      RecyclerView shopsHoursRecycler = ViewBindings.findChildViewById(rootView, id);
      if (shopsHoursRecycler == null) {
        break missingId;
      }

      id = R.id.show_hours;
      ImageView showHours = ViewBindings.findChildViewById(rootView, id);
      if (showHours == null) {
        break missingId;
      }

      id = R.id.store_address;
      TextView storeAddress = ViewBindings.findChildViewById(rootView, id);
      if (storeAddress == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.store_status;
      TextView storeStatus = ViewBindings.findChildViewById(rootView, id);
      if (storeStatus == null) {
        break missingId;
      }

      id = R.id.store_status_container;
      LinearLayout storeStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (storeStatusContainer == null) {
        break missingId;
      }

      id = R.id.store_status_info;
      TextView storeStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (storeStatusInfo == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException otherwise.
      // The argument order must match the constructor, which takes the fifteen views in the same
      // order as the lookups.
      return new ViewStoreBinding((ConstraintLayout) rootView, distance, distanceContainer,
          distanceHeader, dot, guidelineVertical05, openHoursContainer, phoneNumber, quantityStatus,
          shopsHoursRecycler, showHours, storeAddress, storeName, storeStatus, storeStatusContainer,
          storeStatusInfo);
    }
    // getResourceName turns the stored int id into its resource name, so the message shows a name
    // rather than a number. It throws Resources.NotFoundException if the id is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
