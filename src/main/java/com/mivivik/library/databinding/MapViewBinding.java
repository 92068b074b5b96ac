/*
 * Wraps the map_view layout, whose root is itself a MapView and which has no child views to
 * resolve. Both inflate methods hand the inflated root to bind, which only casts it. getRoot
 * returns that MapView unchanged.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.R;
import com.google.android.gms.maps.MapView;

public final class MapViewBinding implements ViewBinding {
  @NonNull
  private final MapView rootView;

  private MapViewBinding(@NonNull MapView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MapView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapViewBinding bind(@NonNull View rootView) {
    // There are no child lookups here that would touch rootView first, so null is rejected
    // explicitly with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a MapView. Any other root type throws
    // ClassCastException.
    return new MapViewBinding((MapView) rootView);
  }
}
