/*
 * Binds the second order-details layout, which exposes only its ConstraintLayout root and no child
 * views. inflate and bind follow the same steps as the other bindings here, but bind does no id
 * lookups.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.R;

public final class PageOrderHistoryDetailsV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PageOrderHistoryDetailsV2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageOrderHistoryDetailsV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageOrderHistoryDetailsV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_order_history_details_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageOrderHistoryDetailsV2Binding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation; a non-null root of
    // another type fails at the ConstraintLayout cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PageOrderHistoryDetailsV2Binding((ConstraintLayout) rootView);
  }
}
