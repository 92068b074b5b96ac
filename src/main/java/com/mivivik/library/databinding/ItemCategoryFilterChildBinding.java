/*
 * Binds item_category_filter_child: a FrameLayout root wrapping a single RadioButton. bind makes
 * one lookup, so the only id it can report missing is that button's.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemCategoryFilterChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton itemCategoryFilterChildRb;

  private ItemCategoryFilterChildBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton itemCategoryFilterChildRb) {
    this.rootView = rootView;
    this.itemCategoryFilterChildRb = itemCategoryFilterChildRb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryFilterChildBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container-specific layout params are built for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryFilterChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_category_filter_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryFilterChildBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // With one id, a break always leaves id as item_category_filter_child_rb, and that resource
    // name ends up in the message.
    missingId: {
      id = R.id.item_category_filter_child_rb;
      RadioButton itemCategoryFilterChildRb = ViewBindings.findChildViewById(rootView, id);
      if (itemCategoryFilterChildRb == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException.
      return new ItemCategoryFilterChildBinding((FrameLayout) rootView, itemCategoryFilterChildRb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
