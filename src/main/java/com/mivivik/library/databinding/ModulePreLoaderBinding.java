/*
 * Binds the module_pre_loader layout, a FrameLayout root with no children exposed. inflate builds
 * it and passes the root to bind, which only checks for null and casts the root.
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

public final class ModulePreLoaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ModulePreLoaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModulePreLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModulePreLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, so bind wraps the loader view and
    // not parent. Attaching by hand afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.module_pre_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModulePreLoaderBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming the parameter, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout, or the cast throws ClassCastException.
    return new ModulePreLoaderBinding((FrameLayout) rootView);
  }
}
