/*
 * Same binding shape as ClusterViewBinding, with the same two ids amu_text and cluster_view_image,
 * but inflated from the cluster_view_gray layout. The inflate overloads hand the new root to bind,
 * which checks each view and throws before any instance exists if one is absent.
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

public final class ClusterViewGrayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amuText;

  @NonNull
  public final ImageView clusterViewImage;

  /**
   * Reached only from bind, once both child views are known to exist.
   */
  private ClusterViewGrayBinding(@NonNull RelativeLayout rootView, @NonNull TextView amuText,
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
  public static ClusterViewGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClusterViewGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params for the root while
    // returning the root itself; attaching is then done explicitly, so parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.cluster_view_gray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClusterViewGrayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Only the first absent view is reported: with amu_text missing, the block exits at once and
    // cluster_view_image is never looked up.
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

      return new ClusterViewGrayBinding((RelativeLayout) rootView, amuText, clusterViewImage);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
