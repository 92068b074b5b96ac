/*
 * Binds a single tab element: a RelativeLayout root holding a description and a title, both
 * AutoResizeTextView, plus a selection view. bind finds the three children by id and then uses the
 * root itself as moduleContent, so getRoot and moduleContent return the same object. A missing
 * child makes bind throw instead of returning a partial binding.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;
import com.mivivik.library.Utility.AutoResizeTextView;

public final class ModuleTabviewTabElementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Its declared type is the library's AutoResizeTextView, so the view stored under mod_tab_desc
   * must be of that type.
   */
  @NonNull
  public final AutoResizeTextView modTabDesc;

  @NonNull
  public final View modTabSelection;

  @NonNull
  public final AutoResizeTextView modTabTitle;

  /**
   * Holds the root itself, taken from bind and not found by id.
   */
  @NonNull
  public final RelativeLayout moduleContent;

  /**
   * Private, so instances come only from bind.
   */
  private ModuleTabviewTabElementBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoResizeTextView modTabDesc, @NonNull View modTabSelection,
      @NonNull AutoResizeTextView modTabTitle, @NonNull RelativeLayout moduleContent) {
    this.rootView = rootView;
    this.modTabDesc = modTabDesc;
    this.modTabSelection = modTabSelection;
    this.modTabTitle = modTabTitle;
    this.moduleContent = moduleContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTabviewTabElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTabviewTabElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent must be non-null when attachToParent is true, because
    // the view is added to it below.
    View root = inflater.inflate(R.layout.module_tabview_tab_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTabviewTabElementBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id left in id.
    int id;
    missingId: {
      // Checked in the order desc, selection, title. If desc is present and selection is missing,
      // the break leaves id at R.id.mod_tab_selection.
      id = R.id.mod_tab_desc;
      AutoResizeTextView modTabDesc = ViewBindings.findChildViewById(rootView, id);
      if (modTabDesc == null) {
        break missingId;
      }

      id = R.id.mod_tab_selection;
      View modTabSelection = ViewBindings.findChildViewById(rootView, id);
      if (modTabSelection == null) {
        break missingId;
      }

      id = R.id.mod_tab_title;
      AutoResizeTextView modTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (modTabTitle == null) {
        break missingId;
      }

      // The root is cast only after all three children were found. A non-RelativeLayout root fails
      // here with a ClassCastException, not with the missing-view exception.
      RelativeLayout moduleContent = (RelativeLayout) rootView;

      return new ModuleTabviewTabElementBinding((RelativeLayout) rootView, modTabDesc,
          modTabSelection, modTabTitle, moduleContent);
    }
    // Reached only through a break. It names the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
