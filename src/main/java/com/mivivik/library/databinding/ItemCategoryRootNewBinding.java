/*
 * Binds item_category_root_new: a RelativeLayout root with a close ImageView, a name TextView and
 * a plain View named incicator. bind finds all three in order below the root and builds the
 * binding only when none is null. A missing child makes it throw with that child's resource name.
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

public final class ItemCategoryRootNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView categoryClose;

  @NonNull
  public final TextView categoryRootName;

  /**
   * Held as plain View, so the lookup accepts any widget type under R.id.incicator, and callers
   * get only View methods.
   */
  @NonNull
  public final View incicator;

  private ItemCategoryRootNewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView categoryClose, @NonNull TextView categoryRootName,
      @NonNull View incicator) {
    this.rootView = rootView;
    this.categoryClose = categoryClose;
    this.categoryRootName = categoryRootName;
    this.incicator = incicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryRootNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not made for a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryRootNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView attaches rather than the inflater, so attaching happens once at most; it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_category_root_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryRootNewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // Order is close, name, then incicator. If only incicator is absent, the first two lookups
    // succeed and the message names R.id.incicator.
    missingId: {
      id = R.id.category_close;
      ImageView categoryClose = ViewBindings.findChildViewById(rootView, id);
      if (categoryClose == null) {
        break missingId;
      }

      id = R.id.category_root_name;
      TextView categoryRootName = ViewBindings.findChildViewById(rootView, id);
      if (categoryRootName == null) {
        break missingId;
      }

      id = R.id.incicator;
      View incicator = ViewBindings.findChildViewById(rootView, id);
      if (incicator == null) {
        break missingId;
      }

      return new ItemCategoryRootNewBinding((RelativeLayout) rootView, categoryClose,
          categoryRootName, incicator);
    }
    // getResourceName turns the failed id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
