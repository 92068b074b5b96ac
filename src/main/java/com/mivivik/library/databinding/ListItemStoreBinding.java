/*
 * Binds the list_item_store layout, a LinearLayout root with one required TextView. The inflate
 * methods create the tree and call bind. bind returns a holder exposing that text view, or throws
 * a NullPointerException naming its ID when it is absent.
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

public final class ListItemStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView listItemStoreName;

  private ListItemStoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listItemStoreName) {
    this.rootView = rootView;
    this.listItemStoreName = listItemStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root receives no LayoutParams from a container during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the returned view the layout root that bind needs. A true
    // attachToParent then requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.list_item_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single required view, the only ID that can reach the error path is
    // list_item_store_name.
    missingId: {
      id = R.id.list_item_store_name;
      TextView listItemStoreName = ViewBindings.findChildViewById(rootView, id);
      if (listItemStoreName == null) {
        break missingId;
      }

      return new ListItemStoreBinding((LinearLayout) rootView, listItemStoreName);
    }
    // getResourceName converts the numeric ID into its readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
