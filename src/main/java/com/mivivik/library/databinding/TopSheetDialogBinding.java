/*
 * Holds typed references to the two children of a top-sheet layout whose root is a
 * CoordinatorLayout. The holder is built either by inflating that layout or by binding an existing
 * view. Both inflate methods end in bind, which searches the tree by id and throws if either child
 * is missing, so a constructed instance never has a null field.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TopSheetDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout designTopSheet;

  @NonNull
  public final View topSheetTouchOutside;

  private TopSheetDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout designTopSheet, @NonNull View topSheetTouchOutside) {
    this.rootView = rootView;
    this.designTopSheet = designTopSheet;
    this.topSheetTouchOutside = topSheetTouchOutside;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is done separately so that the value
    // returned is the CoordinatorLayout root, which bind then casts.
    View root = inflater.inflate(R.layout.top_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The sheet container is checked before the outside-touch view, so if both are missing the
      // error names design_top_sheet.
      id = R.id.design_top_sheet;
      FrameLayout designTopSheet = ViewBindings.findChildViewById(rootView, id);
      if (designTopSheet == null) {
        break missingId;
      }

      id = R.id.top_sheet_touch_outside;
      View topSheetTouchOutside = ViewBindings.findChildViewById(rootView, id);
      if (topSheetTouchOutside == null) {
        break missingId;
      }

      // This point is reached only after both lookups succeed. rootView must be a
      // CoordinatorLayout, or the cast throws ClassCastException.
      return new TopSheetDialogBinding((CoordinatorLayout) rootView, designTopSheet,
          topSheetTouchOutside);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
