/*
 * Binds the module_collapsable_menu layout, whose root is a RelativeLayout, to its one required
 * child, an ExpandableListView under mod_mlist_content. Inflation always ends in bind, which
 * either returns the binding or throws a NullPointerException naming that id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleCollapsableMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView modMlistContent;

  private ModuleCollapsableMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView modMlistContent) {
    this.rootView = rootView;
    this.modMlistContent = modMlistContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCollapsableMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCollapsableMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so the inflated root, not the parent, is returned and
    // passed to bind.
    View root = inflater.inflate(R.layout.module_collapsable_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCollapsableMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mod_mlist_content;
      ExpandableListView modMlistContent = ViewBindings.findChildViewById(rootView, id);
      if (modMlistContent == null) {
        break missingId;
      }

      // Reached only when the list was found. The cast requires the root to be a RelativeLayout
      // and otherwise throws ClassCastException.
      return new ModuleCollapsableMenuBinding((RelativeLayout) rootView, modMlistContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
