/*
 * Binds the cluster_marker layout, which has no children referenced by ID, so the binding holds
 * only its LinearLayout root.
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

public final class ClusterMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ClusterMarkerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClusterMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClusterMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the marker view itself; the parent is joined by
    // hand only when attachToParent is true.
    View root = inflater.inflate(R.layout.cluster_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClusterMarkerBinding bind(@NonNull View rootView) {
    // The only check bind makes; with no children to find, a wrong root type shows up only as a
    // ClassCastException from the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ClusterMarkerBinding((LinearLayout) rootView);
  }
}
