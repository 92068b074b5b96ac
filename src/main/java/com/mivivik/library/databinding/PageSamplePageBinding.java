/*
 * Binds the page_sample_page layout, which exposes no child views; the binding holds only its
 * LinearLayout root, reached through getRoot.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.R;

public final class PageSamplePageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PageSamplePageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageSamplePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageSamplePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_sample_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageSamplePageBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only guard: a null root throws
    // NullPointerException with the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null root is accepted as long as it is a LinearLayout; any other view class throws
    // ClassCastException.
    return new PageSamplePageBinding((LinearLayout) rootView);
  }
}
