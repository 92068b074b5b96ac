/*
 * Binds the availability header layout, which has no child views looked up by id, so the binding
 * holds only the RelativeLayout root. bind makes no lookups; it just checks for null and casts.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.R;

public final class ListItemAvailabityHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ListItemAvailabityHeaderBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAvailabityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAvailabityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_availabity_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAvailabityHeaderBinding bind(@NonNull View rootView) {
    // An explicit check is needed because there is no lookup that would fail first; a null view
    // gives a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RelativeLayout.
    return new ListItemAvailabityHeaderBinding((RelativeLayout) rootView);
  }
}
