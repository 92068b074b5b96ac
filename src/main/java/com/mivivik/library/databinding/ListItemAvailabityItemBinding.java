/*
 * Binds the availability list item: nine child views, including an icon, several text views and
 * holder layouts, under a FrameLayout root. Either inflate overload builds the tree and calls
 * bind. bind looks up the nine ids in field order, from address to text, and breaks to the error
 * path at the first missing one. Only a view tree with all nine present yields a binding, so
 * callers can use every field without null checks.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ListItemAvailabityItemBinding implements ViewBinding {
  /**
   * bind casts to this type, so the item layout's outer element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView availabilityAddress;

  @NonNull
  public final ImageView availabilityIcon;

  /**
   * The holder fields are typed LinearLayout and RelativeLayout; the views found in bind must
   * match these types or the assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout availabilityLeftHolder;

  @NonNull
  public final RelativeLayout availabilityMainHolder;

  @NonNull
  public final TextView availabilityName;

  @NonNull
  public final TextView availabilityOpening;

  @NonNull
  public final TextView availabilityPostCode;

  @NonNull
  public final LinearLayout availabilityRightHolder;

  @NonNull
  public final TextView availabilityText;

  /**
   * Parameters follow the same order as the lookups in bind; all are non-null by the time this
   * runs.
   */
  private ListItemAvailabityItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView availabilityAddress, @NonNull ImageView availabilityIcon,
      @NonNull LinearLayout availabilityLeftHolder,
      @NonNull RelativeLayout availabilityMainHolder, @NonNull TextView availabilityName,
      @NonNull TextView availabilityOpening, @NonNull TextView availabilityPostCode,
      @NonNull LinearLayout availabilityRightHolder, @NonNull TextView availabilityText) {
    this.rootView = rootView;
    this.availabilityAddress = availabilityAddress;
    this.availabilityIcon = availabilityIcon;
    this.availabilityLeftHolder = availabilityLeftHolder;
    this.availabilityMainHolder = availabilityMainHolder;
    this.availabilityName = availabilityName;
    this.availabilityOpening = availabilityOpening;
    this.availabilityPostCode = availabilityPostCode;
    this.availabilityRightHolder = availabilityRightHolder;
    this.availabilityText = availabilityText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAvailabityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAvailabityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the unattached root and attaches it afterwards only when asked; attaching with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.list_item_availabity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAvailabityItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // There are nine lookups in a row. If availability_opening is missing, the first five succeed
    // and the sixth returns null and breaks out. The message then names availability_opening, and
    // the last three are never looked up.
    missingId: {
      id = R.id.availability_address;
      TextView availabilityAddress = ViewBindings.findChildViewById(rootView, id);
      if (availabilityAddress == null) {
        break missingId;
      }

      id = R.id.availability_icon;
      ImageView availabilityIcon = ViewBindings.findChildViewById(rootView, id);
      if (availabilityIcon == null) {
        break missingId;
      }

      id = R.id.availability_left_holder;
      LinearLayout availabilityLeftHolder = ViewBindings.findChildViewById(rootView, id);
      if (availabilityLeftHolder == null) {
        break missingId;
      }

      id = R.id.availability_main_holder;
      RelativeLayout availabilityMainHolder = ViewBindings.findChildViewById(rootView, id);
      if (availabilityMainHolder == null) {
        break missingId;
      }

      id = R.id.availability_name;
      TextView availabilityName = ViewBindings.findChildViewById(rootView, id);
      if (availabilityName == null) {
        break missingId;
      }

      id = R.id.availability_opening;
      TextView availabilityOpening = ViewBindings.findChildViewById(rootView, id);
      if (availabilityOpening == null) {
        break missingId;
      }

      id = R.id.availability_post_code;
      TextView availabilityPostCode = ViewBindings.findChildViewById(rootView, id);
      if (availabilityPostCode == null) {
        break missingId;
      }

      id = R.id.availability_right_holder;
      LinearLayout availabilityRightHolder = ViewBindings.findChildViewById(rootView, id);
      if (availabilityRightHolder == null) {
        break missingId;
      }

      id = R.id.availability_text;
      TextView availabilityText = ViewBindings.findChildViewById(rootView, id);
      if (availabilityText == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed.
      return new ListItemAvailabityItemBinding((FrameLayout) rootView, availabilityAddress,
          availabilityIcon, availabilityLeftHolder, availabilityMainHolder, availabilityName,
          availabilityOpening, availabilityPostCode, availabilityRightHolder, availabilityText);
    }
    // Builds the message from the id left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
