/*
 * Binds a tab view layout: a RelativeLayout root that serves as the content container and holds a
 * RecyclerView for the tabs. bind takes moduleContent from the root itself and resolves only
 * tab_list by id, throwing if it is absent. The inflate overloads inflate the layout and delegate
 * to bind.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleTabviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root, not a child that was looked up.
   */
  @NonNull
  public final RelativeLayout moduleContent;

  @NonNull
  public final RecyclerView tabList;

  /**
   * Private, so instances come only from bind.
   */
  private ModuleTabviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout moduleContent, @NonNull RecyclerView tabList) {
    this.rootView = rootView;
    this.moduleContent = moduleContent;
    this.tabList = tabList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTabviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTabviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.module_tabview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTabviewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id left in id.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a RelativeLayout fails here with a
      // ClassCastException before tab_list is ever checked.
      RelativeLayout moduleContent = (RelativeLayout) rootView;

      id = R.id.tab_list;
      // The one child this binding has to find. If it is missing, the break reports R.id.tab_list.
      RecyclerView tabList = ViewBindings.findChildViewById(rootView, id);
      if (tabList == null) {
        break missingId;
      }

      return new ModuleTabviewBinding((RelativeLayout) rootView, moduleContent, tabList);
    }
    // Only reached when tab_list is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
