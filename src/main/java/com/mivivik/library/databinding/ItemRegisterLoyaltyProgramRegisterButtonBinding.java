/*
 * Binds a layout with a LinearLayout root that holds a text view and a button, and exposes both as
 * typed fields. inflate builds the tree and passes it to bind. bind finds the two children by id,
 * enclosure first, and then returns the binding or throws NullPointerException naming the missing
 * id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemRegisterLoyaltyProgramRegisterButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView enclosure;

  @NonNull
  public final Button registerToLoyaltyProgramRegisterButton;

  /**
   * Called only from bind, after both lookups have returned non-null views.
   */
  private ItemRegisterLoyaltyProgramRegisterButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView enclosure, @NonNull Button registerToLoyaltyProgramRegisterButton) {
    this.rootView = rootView;
    this.enclosure = enclosure;
    this.registerToLoyaltyProgramRegisterButton = registerToLoyaltyProgramRegisterButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegisterLoyaltyProgramRegisterButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegisterLoyaltyProgramRegisterButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and attaching is done below, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.item_register_loyalty_program_register_button, parent, false);
    if (attachToParent) {
      // This line throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegisterLoyaltyProgramRegisterButtonBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // enclosure is checked first, so if both ids are absent, the exception names enclosure.
      id = R.id.enclosure;
      TextView enclosure = ViewBindings.findChildViewById(rootView, id);
      if (enclosure == null) {
        break missingId;
      }

      id = R.id.register_to_loyalty_program_register_button;
      Button registerToLoyaltyProgramRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (registerToLoyaltyProgramRegisterButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemRegisterLoyaltyProgramRegisterButtonBinding((LinearLayout) rootView, enclosure,
          registerToLoyaltyProgramRegisterButton);
    }
    // id holds the lookup that failed, and getResourceName turns it into package:id/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
