/*
 * Wraps the views of the cluster_view layout: a RelativeLayout root with a TextView and an
 * ImageView found by id. Both inflate overloads end in bind, and bind either fills every field or
 * throws, so a built instance never holds a null view.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ClusterViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amuText;

  @NonNull
  public final ImageView clusterViewImage;

  /**
   * Private, so instances come only from bind after both lookups succeed.
   */
  private ClusterViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView amuText,
      @NonNull ImageView clusterViewImage) {
    this.rootView = rootView;
    this.amuText = amuText;
    this.clusterViewImage = clusterViewImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClusterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClusterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params and the inflated view
    // itself is returned; when attachToParent is true the parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.cluster_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClusterViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in field order and the first miss leaves the block; e.g. if amu_text is found
    // but cluster_view_image is not, id ends as R.id.cluster_view_image and only that name is
    // reported.
    missingId: {
      id = R.id.amu_text;
      TextView amuText = ViewBindings.findChildViewById(rootView, id);
      if (amuText == null) {
        break missingId;
      }

      id = R.id.cluster_view_image;
      ImageView clusterViewImage = ViewBindings.findChildViewById(rootView, id);
      if (clusterViewImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ClusterViewBinding((RelativeLayout) rootView, amuText, clusterViewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
