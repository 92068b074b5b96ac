/*
 * Binds the module_none_empty_frame_layout layout, whose root is a FrameLayout. The binding
 * exposes that same root a second time as moduleContent. No child lookup is done, so bind can only
 * fail on a null root or a root that is not a FrameLayout.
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

public final class ModuleNoneEmptyFrameLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout moduleContent;

  private ModuleNoneEmptyFrameLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout moduleContent) {
    this.rootView = rootView;
    this.moduleContent = moduleContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNoneEmptyFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNoneEmptyFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_none_empty_frame_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNoneEmptyFrameLayoutBinding bind(@NonNull View rootView) {
    // Despite the NonNull annotation, a null root is checked explicitly so the failure names the
    // parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The content view is the root itself, not a child. moduleContent and getRoot therefore return
    // the same object, and changes through either affect the other.
    FrameLayout moduleContent = (FrameLayout) rootView;

    return new ModuleNoneEmptyFrameLayoutBinding((FrameLayout) rootView, moduleContent);
  }
}
