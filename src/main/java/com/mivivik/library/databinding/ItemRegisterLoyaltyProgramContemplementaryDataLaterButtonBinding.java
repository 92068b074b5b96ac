/*
 * Wraps a layout whose LinearLayout root holds a single button, so callers can reach that button
 * as a typed field. Both inflate overloads build the view tree and pass it to bind. bind finds the
 * button by id and returns a binding that keeps the root and the button.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemRegisterLoyaltyProgramContemplementaryDataLaterButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button registerToLoyaltyProgramCreateCreate;

  private ItemRegisterLoyaltyProgramContemplementaryDataLaterButtonBinding(
      @NonNull LinearLayout rootView, @NonNull Button registerToLoyaltyProgramCreateCreate) {
    this.rootView = rootView;
    this.registerToLoyaltyProgramCreateCreate = registerToLoyaltyProgramCreateCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegisterLoyaltyProgramContemplementaryDataLaterButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to take layout parameters from, and the
    // new tree is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegisterLoyaltyProgramContemplementaryDataLaterButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens below instead, so bind
    // receives the inflated root whether or not it is added.
    View root = inflater.inflate(R.layout.item_register_loyalty_program_contemplementary_data_later_button, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegisterLoyaltyProgramContemplementaryDataLaterButtonBinding bind(
      @NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.register_to_loyalty_program_create_create;
      Button registerToLoyaltyProgramCreateCreate = ViewBindings.findChildViewById(rootView, id);
      if (registerToLoyaltyProgramCreateCreate == null) {
        // The break skips the return and goes to the throw, and id still holds the id of this
        // lookup.
        break missingId;
      }

      // The cast throws ClassCastException if the inflated or supplied root is not a LinearLayout.
      return new ItemRegisterLoyaltyProgramContemplementaryDataLaterButtonBinding((LinearLayout) rootView,
          registerToLoyaltyProgramCreateCreate);
    }
    // getResourceName returns the full package:id/entry form, so the message ends in something
    // like ":id/register_to_loyalty_program_create_create".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
