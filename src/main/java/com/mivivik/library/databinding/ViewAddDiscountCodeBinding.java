/*
 * Binds a discount-code entry layout made of a custom AddDiscountButtonView, an edit text, an
 * overlay FrameLayout and the ConstraintLayout root. A holder is created only through inflate or
 * bind. bind resolves the three children by id and uses the root view itself for the root entry.
 * An instance is built only when every lookup succeeds, so every public field is non-null.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Pages.BasketPage.view.AddDiscountButtonView;
import com.mivivik.library.R;

public final class ViewAddDiscountCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddDiscountButtonView viewAddDiscountCodeButton;

  @NonNull
  public final AppCompatEditText viewAddDiscountCodeEditText;

  @NonNull
  public final FrameLayout viewAddDiscountCodeOverlay;

  /**
   * This is the same object as rootView under its own name, so this field and getRoot() return one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout viewAddDiscountCodeRoot;

  private ViewAddDiscountCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddDiscountButtonView viewAddDiscountCodeButton,
      @NonNull AppCompatEditText viewAddDiscountCodeEditText,
      @NonNull FrameLayout viewAddDiscountCodeOverlay,
      @NonNull ConstraintLayout viewAddDiscountCodeRoot) {
    this.rootView = rootView;
    this.viewAddDiscountCodeButton = viewAddDiscountCodeButton;
    this.viewAddDiscountCodeEditText = viewAddDiscountCodeEditText;
    this.viewAddDiscountCodeOverlay = viewAddDiscountCodeOverlay;
    this.viewAddDiscountCodeRoot = viewAddDiscountCodeRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddDiscountCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddDiscountCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams without attaching, so the inflated root is what reaches
    // bind. Passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_add_discount_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddDiscountCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_add_discount_code_button;
      // The result is assigned as the custom button type. A view of another class under this id
      // therefore makes bind throw ClassCastException here instead of taking the missing-id path.
      AddDiscountButtonView viewAddDiscountCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAddDiscountCodeButton == null) {
        break missingId;
      }

      id = R.id.view_add_discount_code_edit_text;
      AppCompatEditText viewAddDiscountCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (viewAddDiscountCodeEditText == null) {
        break missingId;
      }

      id = R.id.view_add_discount_code_overlay;
      FrameLayout viewAddDiscountCodeOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewAddDiscountCodeOverlay == null) {
        break missingId;
      }

      // The root entry is not searched for among the children; rootView is cast and reused. This
      // step can never report a missing id and fails only if the root is not a ConstraintLayout.
      ConstraintLayout viewAddDiscountCodeRoot = (ConstraintLayout) rootView;

      return new ViewAddDiscountCodeBinding((ConstraintLayout) rootView,
          viewAddDiscountCodeButton, viewAddDiscountCodeEditText, viewAddDiscountCodeOverlay,
          viewAddDiscountCodeRoot);
    }
    // Names the first id that failed, using the package:type/entry resource name instead of the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
