/*
 * Gives typed access to the one Button in the
 * item_register_loyalty_program_contemplementary_data_button layout, whose root is a LinearLayout.
 * Both inflate overloads end in bind. bind resolves the button by id and returns a binding holding
 * it and the root, or throws a NullPointerException with the id's resource name when the button is
 * absent.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemRegisterLoyaltyProgramContemplementaryDataButtonBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button registerToLoyaltyProgramCreateCreate;

  private ItemRegisterLoyaltyProgramContemplementaryDataButtonBinding(LinearLayout rootView,
      Button registerToLoyaltyProgramCreateCreate) {
    this.rootView = rootView;
    this.registerToLoyaltyProgramCreateCreate = registerToLoyaltyProgramCreateCreate;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemRegisterLoyaltyProgramContemplementaryDataButtonBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemRegisterLoyaltyProgramContemplementaryDataButtonBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching leaves the choice to attachToParent; when it is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_register_loyalty_program_contemplementary_data_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemRegisterLoyaltyProgramContemplementaryDataButtonBinding bind(View rootView) {
    // The id is held in a variable so the same value drives both the lookup and the error message.
    int id = R.id.register_to_loyalty_program_create_create;
    Button registerToLoyaltyProgramCreateCreate = ViewBindings.findChildViewById(rootView, id);
    if (registerToLoyaltyProgramCreateCreate == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemRegisterLoyaltyProgramContemplementaryDataButtonBinding((LinearLayout) rootView,
        registerToLoyaltyProgramCreateCreate);
  }
}
