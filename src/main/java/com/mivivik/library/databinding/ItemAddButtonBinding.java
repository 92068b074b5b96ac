/*
 * Binds the item_add_button layout, which exposes no named views, only its FrameLayout root.
 * inflate builds the tree and passes it to bind, which just wraps the root.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.R;

public final class ItemAddButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ItemAddButtonBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddButtonBinding bind(@NonNull View rootView) {
    // With no child views to look up, a null root is the only failure checked. The message names
    // the parameter instead of a resource id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a FrameLayout.
    return new ItemAddButtonBinding((FrameLayout) rootView);
  }
}
