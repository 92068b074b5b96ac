/*
 * Wraps the list_item_help_row layout so callers get its title TextView and its extend ImageView
 * as typed fields instead of repeated lookups. Both inflate overloads build the view tree and end
 * in bind. Callers can also call bind directly on a view already inflated from this layout. bind
 * checks each required child and throws if one is absent, so a returned binding never holds a null
 * view.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ListItemHelpRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listItemHelpSecondRowTitle;

  @NonNull
  public final ImageView listItemHelpSecondRowTitleExtend;

  private ListItemHelpRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listItemHelpSecondRowTitle,
      @NonNull ImageView listItemHelpSecondRowTitleExtend) {
    this.rootView = rootView;
    this.listItemHelpSecondRowTitle = listItemHelpSecondRowTitle;
    this.listItemHelpSecondRowTitleExtend = listItemHelpSecondRowTitleExtend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemHelpRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHelpRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout params for the root. Attaching happens
    // in the next step instead, so both paths reach bind the same way. A true attachToParent needs
    // a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.list_item_help_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemHelpRowBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID looked up, so a break names the exact child that was missing. For
    // example, if the title is found but the extend image is not, the message names
    // list_item_help_second_row_title_extend.
    missingId: {
      id = R.id.list_item_help_second_row_title;
      TextView listItemHelpSecondRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemHelpSecondRowTitle == null) {
        break missingId;
      }

      id = R.id.list_item_help_second_row_title_extend;
      ImageView listItemHelpSecondRowTitleExtend = ViewBindings.findChildViewById(rootView, id);
      if (listItemHelpSecondRowTitleExtend == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast throws ClassCastException if rootView is
      // not a LinearLayout.
      return new ListItemHelpRowBinding((LinearLayout) rootView, listItemHelpSecondRowTitle,
          listItemHelpSecondRowTitleExtend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
