/*
 * Wraps the page_update_shadow_page layout, whose only required view is its FrameLayout root, so
 * binding is just a null check followed by a cast.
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

public final class PageUpdateShadowPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PageUpdateShadowPageBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageUpdateShadowPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageUpdateShadowPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_update_shadow_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageUpdateShadowPageBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException named rootView instead of creating a binding with no root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no child ids to check, so the only possible failures are a null root or a root
    // that is not a FrameLayout.
    return new PageUpdateShadowPageBinding((FrameLayout) rootView);
  }
}
