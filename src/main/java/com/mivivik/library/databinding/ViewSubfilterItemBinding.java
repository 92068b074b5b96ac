/*
 * Binds a subfilter item layout with a RelativeLayout root, a plain View line and a title text
 * view. inflate builds the tree and delegates to bind, which requires both children and returns a
 * holder whose fields never change.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewSubfilterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as View, so only generic View methods are available for this line without a cast.
   */
  @NonNull
  public final View viewSubfilterItemBlueLine;

  @NonNull
  public final TextView viewSubfilterItemTitle;

  private ViewSubfilterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View viewSubfilterItemBlueLine, @NonNull TextView viewSubfilterItemTitle) {
    this.rootView = rootView;
    this.viewSubfilterItemBlueLine = viewSubfilterItemBlueLine;
    this.viewSubfilterItemTitle = viewSubfilterItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubfilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubfilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent's layout params apply. attachToParent then
    // decides whether addView is called, and a null parent makes that call throw.
    View root = inflater.inflate(R.layout.view_subfilter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubfilterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_subfilter_item_blue_line;
      View viewSubfilterItemBlueLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSubfilterItemBlueLine == null) {
        break missingId;
      }

      id = R.id.view_subfilter_item_title;
      TextView viewSubfilterItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewSubfilterItemTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after both lookups
      // succeed.
      return new ViewSubfilterItemBinding((RelativeLayout) rootView, viewSubfilterItemBlueLine,
          viewSubfilterItemTitle);
    }
    // If the blue line is missing, the title is never searched and the message names the blue line
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
