/*
 * Binds the sort page row layout to its single text view field. bind looks up that one child and
 * throws naming its id if it is absent; otherwise it casts the root to LinearLayout and builds the
 * binding. Both inflate overloads end in bind.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ItemSortPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtFilterName;

  private ItemSortPageBinding(@NonNull LinearLayout rootView, @NonNull TextView txtFilterName) {
    this.rootView = rootView;
    this.txtFilterName = txtFilterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSortPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSortPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; the optional parent only shapes
    // its layout parameters.
    View root = inflater.inflate(R.layout.item_sort_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSortPageBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    // There is only one lookup, so a failure here always reports txtFilterName.
    missingId: {
      id = R.id.txtFilterName;
      TextView txtFilterName = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ItemSortPageBinding((LinearLayout) rootView, txtFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
