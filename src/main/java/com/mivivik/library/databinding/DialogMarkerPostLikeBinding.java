/*
 * Binds the views of a marker dialog rooted at a ConstraintLayout, with a select button in place
 * of a close button and no city or phone text. Inflating leads to bind, which checks five children
 * by ID and builds an object of final, non-null references. A missing child aborts with the
 * resource name of the first one not found.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class DialogMarkerPostLikeBinding implements ViewBinding {
  /**
   * This is the same view as dialogMarkerInfoRoot, exposed as a ConstraintLayout through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dialogMarkerInfoContent;

  @NonNull
  public final ConstraintLayout dialogMarkerInfoRoot;

  @NonNull
  public final Button dialogMarkerInfoSelect;

  @NonNull
  public final TextView dialogMarkerShopAddress;

  @NonNull
  public final TextView dialogMarkerShopHours;

  @NonNull
  public final TextView dialogMarkerShopName;

  private DialogMarkerPostLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dialogMarkerInfoContent,
      @NonNull ConstraintLayout dialogMarkerInfoRoot, @NonNull Button dialogMarkerInfoSelect,
      @NonNull TextView dialogMarkerShopAddress, @NonNull TextView dialogMarkerShopHours,
      @NonNull TextView dialogMarkerShopName) {
    this.rootView = rootView;
    this.dialogMarkerInfoContent = dialogMarkerInfoContent;
    this.dialogMarkerInfoRoot = dialogMarkerInfoRoot;
    this.dialogMarkerInfoSelect = dialogMarkerInfoSelect;
    this.dialogMarkerShopAddress = dialogMarkerShopAddress;
    this.dialogMarkerShopHours = dialogMarkerShopHours;
    this.dialogMarkerShopName = dialogMarkerShopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarkerPostLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; the parent only shapes layout parameters, and addView runs
   * only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static DialogMarkerPostLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_marker_post_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarkerPostLikeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this block skips the return, so the code after it runs with id set to the
    // lookup that failed. For example, a layout without the select button is reported under that
    // ID even if later views are present too.
    missingId: {
      id = R.id.dialog_marker_info_content;
      LinearLayout dialogMarkerInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarkerInfoContent == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so it adds no failure case beyond a
      // ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout dialogMarkerInfoRoot = (ConstraintLayout) rootView;

      id = R.id.dialog_marker_info_select;
      Button dialogMarkerInfoSelect = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarkerInfoSelect == null) {
        break missingId;
      }

      id = R.id.dialog_marker_shop_address;
      TextView dialogMarkerShopAddress = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarkerShopAddress == null) {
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

      return new DialogMarkerPostLikeBinding((ConstraintLayout) rootView,
          dialogMarkerInfoContent, dialogMarkerInfoRoot, dialogMarkerInfoSelect,
          dialogMarkerShopAddress, dialogMarkerShopHours, dialogMarkerShopName);
    }
    // The numeric ID is resolved to its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
