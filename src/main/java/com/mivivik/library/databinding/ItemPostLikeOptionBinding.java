/*
 * Binds a row holding a CheckBoxRegister and a separator View inside a LinearLayout to final
 * fields. inflate reads item_post_like_option and delegates to bind. bind resolves both children
 * by id before building the binding, and throws a NullPointerException naming the first unresolved
 * id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.CheckBoxRegister;
import com.mivivik.library.R;

public final class ItemPostLikeOptionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CheckBoxRegister itemPostLikeOptionCheckbox;

  public final View itemPostLikeOptionSeparator;

  private ItemPostLikeOptionBinding(LinearLayout rootView,
      CheckBoxRegister itemPostLikeOptionCheckbox, View itemPostLikeOptionSeparator) {
    this.rootView = rootView;
    this.itemPostLikeOptionCheckbox = itemPostLikeOptionCheckbox;
    this.itemPostLikeOptionSeparator = itemPostLikeOptionSeparator;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemPostLikeOptionBinding inflate(LayoutInflater inflater) {
    // With no parent and no attaching, the row is created detached and without parent-derived
    // layout params, so the caller must add it wherever it is needed.
    return inflate(inflater, null, false);
  }

  public static ItemPostLikeOptionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_post_like_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPostLikeOptionBinding bind(View rootView) {
    // When a view is missing, id holds the id that failed to resolve.
    int id;
    // The separator is looked up only if the checkbox was found, so a missing checkbox hides
    // whether the separator exists.
    missingId: {
      id = R.id.item_post_like_option_checkbox;
      CheckBoxRegister itemPostLikeOptionCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemPostLikeOptionCheckbox == null) {
        break missingId;
      }

      id = R.id.item_post_like_option_separator;
      View itemPostLikeOptionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemPostLikeOptionSeparator == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes both lookups and then fails here with
      // ClassCastException.
      return new ItemPostLikeOptionBinding((LinearLayout) rootView, itemPostLikeOptionCheckbox,
          itemPostLikeOptionSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
