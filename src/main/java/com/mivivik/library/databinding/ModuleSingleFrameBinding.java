/*
 * Binds a layout made of one FrameLayout, which is the root and also the content container. bind
 * performs no id lookups: it casts the root and stores it in both fields, so modSingleContent and
 * getRoot return the same object.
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

public final class ModuleSingleFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same FrameLayout as rootView. Adding children here adds them directly to the root.
   */
  @NonNull
  public final FrameLayout modSingleContent;

  private ModuleSingleFrameBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout modSingleContent) {
    this.rootView = rootView;
    this.modSingleContent = modSingleContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSingleFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSingleFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The view is added to parent below only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.module_single_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSingleFrameBinding bind(@NonNull View rootView) {
    // With no lookups to fail, a null root would otherwise go unnoticed until the cast, so it is
    // rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with a ClassCastException.
    FrameLayout rootView_ = (FrameLayout) rootView;

    return new ModuleSingleFrameBinding(rootView_, rootView_);
  }
}
