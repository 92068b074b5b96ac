/*
 * Binds a layout whose root is itself an AppCompatButton with no child views to resolve, so the
 * binding exposes only that button through getRoot.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.R;

public final class ViewAddNewCardButtonBinding implements ViewBinding {
  @NonNull
  private final AppCompatButton rootView;

  private ViewAddNewCardButtonBinding(@NonNull AppCompatButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddNewCardButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddNewCardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attaching by hand keeps the button itself as the view
    // that bind casts.
    View root = inflater.inflate(R.layout.view_add_new_card_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddNewCardButtonBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView. A non-null view of a type other than
    // AppCompatButton instead throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewAddNewCardButtonBinding((AppCompatButton) rootView);
  }
}
