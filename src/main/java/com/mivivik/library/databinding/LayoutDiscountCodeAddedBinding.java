/*
 * Binds the layout shown after a discount code is added: two text views and an image button under
 * a ConstraintLayout root. Control flows from either inflate overload into bind, which looks up
 * the code view, then the header, then the remove button, and stops at the first one missing. Only
 * when all three are found does it call the private constructor, so every public field is non-null
 * for the binding's lifetime.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class LayoutDiscountCodeAddedBinding implements ViewBinding {
  /**
   * bind casts its argument to this type, so binding a view whose root is another layout class
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView layoutDiscountCodeAddedCode;

  @NonNull
  public final TextView layoutDiscountCodeAddedHeader;

  @NonNull
  public final AppCompatImageButton layoutDiscountCodeAddedRemove;

  private LayoutDiscountCodeAddedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView layoutDiscountCodeAddedCode,
      @NonNull TextView layoutDiscountCodeAddedHeader,
      @NonNull AppCompatImageButton layoutDiscountCodeAddedRemove) {
    this.rootView = rootView;
    this.layoutDiscountCodeAddedCode = layoutDiscountCodeAddedCode;
    this.layoutDiscountCodeAddedHeader = layoutDiscountCodeAddedHeader;
    this.layoutDiscountCodeAddedRemove = layoutDiscountCodeAddedRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiscountCodeAddedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's layout_ attributes are not applied against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiscountCodeAddedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_discount_code_added, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiscountCodeAddedBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // Checks run in field order. If both the header and the button were absent, the exception
    // would name only the header, since the block exits at the first null.
    missingId: {
      id = R.id.layout_discount_code_added_code;
      TextView layoutDiscountCodeAddedCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscountCodeAddedCode == null) {
        break missingId;
      }

      id = R.id.layout_discount_code_added_header;
      TextView layoutDiscountCodeAddedHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscountCodeAddedHeader == null) {
        break missingId;
      }

      id = R.id.layout_discount_code_added_remove;
      AppCompatImageButton layoutDiscountCodeAddedRemove = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscountCodeAddedRemove == null) {
        break missingId;
      }

      return new LayoutDiscountCodeAddedBinding((ConstraintLayout) rootView,
          layoutDiscountCodeAddedCode, layoutDiscountCodeAddedHeader, layoutDiscountCodeAddedRemove);
    }
    // getResourceName gives the package-qualified name of the missing id; it runs only after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
