/*
 * Wraps the views of the marker-info dialog layout in one object with typed, non-null references.
 * Both inflate overloads create the layout and pass its root to bind. Bind finds each required
 * child by ID and then either builds the binding or throws, naming the first absent view. Callers
 * read the public fields and getRoot; no view is looked up again after construction.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class DialogMarkerInfoBinding implements ViewBinding {
  /**
   * This is the same object as dialogMarkerInfoRoot, kept privately so getRoot can return it typed
   * as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogMarkerInfoClose;

  @NonNull
  public final LinearLayout dialogMarkerInfoContent;

  @NonNull
  public final RelativeLayout dialogMarkerInfoRoot;

  @NonNull
  public final TextView dialogMarkerShopAddress;

  @NonNull
  public final TextView dialogMarkerShopCity;

  @NonNull
  public final TextView dialogMarkerShopHours;

  @NonNull
  public final TextView dialogMarkerShopName;

  @NonNull
  public final TextView dialogMarkerShopPhone;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private DialogMarkerInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogMarkerInfoClose, @NonNull LinearLayout dialogMarkerInfoContent,
      @NonNull RelativeLayout dialogMarkerInfoRoot, @NonNull TextView dialogMarkerShopAddress,
      @NonNull TextView dialogMarkerShopCity, @NonNull TextView dialogMarkerShopHours,
      @NonNull TextView dialogMarkerShopName, @NonNull TextView dialogMarkerShopPhone) {
    this.rootView = rootView;
    this.dialogMarkerInfoClose = dialogMarkerInfoClose;
    this.dialogMarkerInfoContent = dialogMarkerInfoContent;
    this.dialogMarkerInfoRoot = dialogMarkerInfoRoot;
    this.dialogMarkerShopAddress = dialogMarkerShopAddress;
    this.dialogMarkerShopCity = dialogMarkerShopCity;
    this.dialogMarkerShopHours = dialogMarkerShopHours;
    this.dialogMarkerShopName = dialogMarkerShopName;
    this.dialogMarkerShopPhone = dialogMarkerShopPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static DialogMarkerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached, and a given parent only supplies layout parameters;
   * attaching happens afterwards through addView. With attachToParent true, parent must be
   * non-null, since addView is called on it.
   */
  @NonNull
  public static DialogMarkerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_marker_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarkerInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks to the throw below, with id still holding the ID last tried. Checks
    // run in this order, so if both the close button and the phone text are absent, the close
    // button is the one reported.
    missingId: {
      id = R.id.dialog_marker_info_close;
      Button dialogMarkerInfoClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarkerInfoClose == null) {
        break missingId;
      }

      id = R.id.dialog_marker_info_content;
      LinearLayout dialogMarkerInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarkerInfoContent == null) {
        break missingId;
      }

      // Taken from rootView by a cast rather than a lookup, so it can never fail the missing-view
      // check. A root that is not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout dialogMarkerInfoRoot = (RelativeLayout) rootView;

      id = R.id.dialog_marker_shop_address;
      TextView dialogMarkerShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarkerShopAddress == null) {
        break missingId;
      }

      id = R.id.dialog_marker_shop_city;
      TextView dialogMarkerShopCity = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarkerShopCity == null) {
        break missingId;
      }

      id = R.id.dialog_marker_shop_hours;
      TextView dialogMarkerShopHours = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarkerShopHours == null) {
        break missingId;
      }

      id = R.id.dialog_marker_shop_name;
      TextView dialogMarkerShopName = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarkerShopName == null) {
        break missingId;
      }

      id = R.id.dialog_marker_shop_phone;
      TextView dialogMarkerShopPhone = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarkerShopPhone == null) {
        break missingId;
      }

      return new DialogMarkerInfoBinding((RelativeLayout) rootView, dialogMarkerInfoClose,
          dialogMarkerInfoContent, dialogMarkerInfoRoot, dialogMarkerShopAddress,
          dialogMarkerShopCity, dialogMarkerShopHours, dialogMarkerShopName, dialogMarkerShopPhone);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
