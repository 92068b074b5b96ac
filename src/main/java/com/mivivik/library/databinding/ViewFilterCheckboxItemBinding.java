/*
 * Binds the view_filter_checkbox_item layout, whose RelativeLayout root holds a checkbox, a count
 * text, a ProductColorView and a subfilter name text. inflate creates the tree and passes its root
 * to bind. bind resolves each child by id and builds the binding only when all four exist;
 * otherwise it throws a NullPointerException naming the missing id. The fields reference the views
 * already in the tree, so changes made through them show on screen.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.ProductColorView;
import com.mivivik.library.R;

public final class ViewFilterCheckboxItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox viewFilterCheckboxItemBoxImage;

  @NonNull
  public final TextView viewFilterCheckboxItemCount;

  @NonNull
  public final ProductColorView viewFilterCheckboxItemProductColorView;

  @NonNull
  public final TextView viewFilterCheckboxItemSubfilterName;

  private ViewFilterCheckboxItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox viewFilterCheckboxItemBoxImage,
      @NonNull TextView viewFilterCheckboxItemCount,
      @NonNull ProductColorView viewFilterCheckboxItemProductColorView,
      @NonNull TextView viewFilterCheckboxItemSubfilterName) {
    this.rootView = rootView;
    this.viewFilterCheckboxItemBoxImage = viewFilterCheckboxItemBoxImage;
    this.viewFilterCheckboxItemCount = viewFilterCheckboxItemCount;
    this.viewFilterCheckboxItemProductColorView = viewFilterCheckboxItemProductColorView;
    this.viewFilterCheckboxItemSubfilterName = viewFilterCheckboxItemSubfilterName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true, the parent is added to
    // explicitly and must not be null.
    View root = inflater.inflate(R.layout.view_filter_checkbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterCheckboxItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup jumps past the return to the error lines, with id still
    // holding the id that failed. The four checks run in field order, from box image through
    // subfilter name.
    missingId: {
      id = R.id.view_filter_checkbox_item_box_image;
      AppCompatCheckBox viewFilterCheckboxItemBoxImage = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterCheckboxItemBoxImage == null) {
        break missingId;
      }

      id = R.id.view_filter_checkbox_item_count;
      TextView viewFilterCheckboxItemCount = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterCheckboxItemCount == null) {
        break missingId;
      }

      id = R.id.view_filter_checkbox_item_product_color_view;
      // The result is typed by the assignment, so a view at this id that is not a ProductColorView
      // causes a ClassCastException rather than a null.
      ProductColorView viewFilterCheckboxItemProductColorView = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterCheckboxItemProductColorView == null) {
        break missingId;
      }

      id = R.id.view_filter_checkbox_item_subfilter_name;
      TextView viewFilterCheckboxItemSubfilterName = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterCheckboxItemSubfilterName == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; any other root type throws ClassCastException.
      return new ViewFilterCheckboxItemBinding((RelativeLayout) rootView,
          viewFilterCheckboxItemBoxImage, viewFilterCheckboxItemCount,
          viewFilterCheckboxItemProductColorView, viewFilterCheckboxItemSubfilterName);
    }
    // id always holds a real layout id at this point, so the name lookup describes the first child
    // that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
