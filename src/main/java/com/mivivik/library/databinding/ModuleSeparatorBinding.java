/*
 * Binds a layout whose root is a single ImageView with no child views. bind just checks the root
 * for null and casts it, and getRoot hands the same view back.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.R;

public final class ModuleSeparatorBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Private, so instances come only from bind.
   */
  private ModuleSeparatorBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand only when asked. parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.module_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSeparatorBinding bind(@NonNull View rootView) {
    // An explicit check, because this bind makes no lookup that would fail on a null root. The
    // exception message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the view passed in is not an ImageView.
    return new ModuleSeparatorBinding((ImageView) rootView);
  }
}
