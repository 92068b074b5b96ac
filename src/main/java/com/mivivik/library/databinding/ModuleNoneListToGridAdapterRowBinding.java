/*
 * Binds the module_none_list_to_grid_adapter_row layout, a LinearLayout root, to two children: a
 * plain View divider and a LinearLayout row. inflate builds the layout and passes the root to
 * bind. bind resolves both children by id, divider first. It either returns a binding holding both
 * or throws a NullPointerException naming the first id it could not find.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleNoneListToGridAdapterRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any view class under this id is accepted and callers get no
   * narrower type.
   */
  @NonNull
  public final View lGridAlternativeDivider;

  @NonNull
  public final LinearLayout lGridAlternativeRow;

  private ModuleNoneListToGridAdapterRowBinding(@NonNull LinearLayout rootView,
      @NonNull View lGridAlternativeDivider, @NonNull LinearLayout lGridAlternativeRow) {
    this.rootView = rootView;
    this.lGridAlternativeDivider = lGridAlternativeDivider;
    this.lGridAlternativeRow = lGridAlternativeRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleNoneListToGridAdapterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleNoneListToGridAdapterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the row's own root; parent is used only
    // for layout params. If attachToParent is true, the addView below requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.module_none_list_to_grid_adapter_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleNoneListToGridAdapterRowBinding bind(@NonNull View rootView) {
    int id;
    // The divider is looked up before the row. If the divider is missing, the row is never
    // checked, and id still holds the divider's id for the message.
    missingId: {
      id = R.id.l_grid_alternative_divider;
      View lGridAlternativeDivider = ViewBindings.findChildViewById(rootView, id);
      if (lGridAlternativeDivider == null) {
        break missingId;
      }

      id = R.id.l_grid_alternative_row;
      LinearLayout lGridAlternativeRow = ViewBindings.findChildViewById(rootView, id);
      if (lGridAlternativeRow == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; both children are known to be non-null
      // here.
      return new ModuleNoneListToGridAdapterRowBinding((LinearLayout) rootView,
          lGridAlternativeDivider, lGridAlternativeRow);
    }
    // Reports the failed id by resource name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
