/*
 * Binds the view_filter_color_item layout: a RelativeLayout root with a checkbox, an ImageView, a
 * nested RelativeLayout, a count text and a subfilter name text. Both inflate overloads route
 * through bind, which finds the five children by id in a fixed order. bind either returns a
 * binding holding all five or throws a NullPointerException naming the first missing one. The
 * nested RelativeLayout is found by id like any other child and is exposed separately from the
 * root returned by getRoot.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewFilterColorItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox viewFilterColorItemCheckbox;

  @NonNull
  public final ImageView viewFilterColorItemColorContainer;

  @NonNull
  public final RelativeLayout viewFilterColorItemColorLayout;

  @NonNull
  public final TextView viewFilterColorItemCount;

  @NonNull
  public final TextView viewFilterColorItemSubfilterName;

  private ViewFilterColorItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox viewFilterColorItemCheckbox,
      @NonNull ImageView viewFilterColorItemColorContainer,
      @NonNull RelativeLayout viewFilterColorItemColorLayout,
      @NonNull TextView viewFilterColorItemCount,
      @NonNull TextView viewFilterColorItemSubfilterName) {
    this.rootView = rootView;
    this.viewFilterColorItemCheckbox = viewFilterColorItemCheckbox;
    this.viewFilterColorItemColorContainer = viewFilterColorItemColorContainer;
    this.viewFilterColorItemColorLayout = viewFilterColorItemColorLayout;
    this.viewFilterColorItemCount = viewFilterColorItemCount;
    this.viewFilterColorItemSubfilterName = viewFilterColorItemSubfilterName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the explicit addView below does it instead,
    // and a null parent with attachToParent true makes that call throw.
    View root = inflater.inflate(R.layout.view_filter_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterColorItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the five lookups so that the break path knows which one
    // failed. The checks go checkbox, color container, color layout, count, then subfilter name,
    // and only the first missing view in that order is reported.
    missingId: {
      id = R.id.view_filter_color_item_checkbox;
      AppCompatCheckBox viewFilterColorItemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterColorItemCheckbox == null) {
        break missingId;
      }

      id = R.id.view_filter_color_item_color_container;
      ImageView viewFilterColorItemColorContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterColorItemColorContainer == null) {
        break missingId;
      }

      id = R.id.view_filter_color_item_color_layout;
      // This lookup targets a RelativeLayout inside the tree; it is distinct from the root, which
      // bind does not look up.
      RelativeLayout viewFilterColorItemColorLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterColorItemColorLayout == null) {
        break missingId;
      }

      id = R.id.view_filter_color_item_count;
      TextView viewFilterColorItemCount = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterColorItemCount == null) {
        break missingId;
      }

      id = R.id.view_filter_color_item_subfilter_name;
      TextView viewFilterColorItemSubfilterName = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterColorItemSubfilterName == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the view passed to bind has a
      // different root type.
      return new ViewFilterColorItemBinding((RelativeLayout) rootView, viewFilterColorItemCheckbox,
          viewFilterColorItemColorContainer, viewFilterColorItemColorLayout,
          viewFilterColorItemCount, viewFilterColorItemSubfilterName);
    }
    // Builds the message from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
