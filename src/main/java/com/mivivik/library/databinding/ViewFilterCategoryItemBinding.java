/*
 * Binds the view_filter_category_item layout, a RelativeLayout holding a count text, an icon and a
 * subfilter name text, to typed fields. Either inflate overload inflates the layout and hands the
 * root to bind. bind looks up the three children in a fixed order and stops at the first that is
 * absent, throwing a NullPointerException that carries that child's resource name. Once
 * constructed, the fields are final, so a binding always points at the views of one inflated tree.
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

public final class ViewFilterCategoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView viewFilterCategoryItemCount;

  @NonNull
  public final ImageView viewFilterCategoryItemIcon;

  @NonNull
  public final TextView viewFilterCategoryItemSubfilterName;

  private ViewFilterCategoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView viewFilterCategoryItemCount, @NonNull ImageView viewFilterCategoryItemIcon,
      @NonNull TextView viewFilterCategoryItemSubfilterName) {
    this.rootView = rootView;
    this.viewFilterCategoryItemCount = viewFilterCategoryItemCount;
    this.viewFilterCategoryItemIcon = viewFilterCategoryItemIcon;
    this.viewFilterCategoryItemSubfilterName = viewFilterCategoryItemSubfilterName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here means inflation never attaches the view; attaching happens only through the
    // explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_filter_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run count, icon, then subfilter name, and id is updated before each one. If both
    // count and icon were absent, only the count id would be reported, since the first break ends
    // the checks.
    missingId: {
      id = R.id.view_filter_category_item_count;
      TextView viewFilterCategoryItemCount = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterCategoryItemCount == null) {
        break missingId;
      }

      id = R.id.view_filter_category_item_icon;
      ImageView viewFilterCategoryItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterCategoryItemIcon == null) {
        break missingId;
      }

      id = R.id.view_filter_category_item_subfilter_name;
      TextView viewFilterCategoryItemSubfilterName = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterCategoryItemSubfilterName == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewFilterCategoryItemBinding((RelativeLayout) rootView,
          viewFilterCategoryItemCount, viewFilterCategoryItemIcon,
          viewFilterCategoryItemSubfilterName);
    }
    // Turns the numeric id into its full resource name so the exception shows which child the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
