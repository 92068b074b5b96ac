/*
 * Binds the module_horizontal_scroll layout to typed fields for a header sub-binding and a
 * RecyclerView under a RelativeLayout root. Every instance is created by bind, called either
 * directly on an existing view or after one of the inflate overloads. bind looks up the two
 * children in order and throws a NullPointerException naming the first one it cannot find.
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

public final class ModuleHorizontalScrollBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeModuleHeaderBinding lHeaders;

  @NonNull
  public final RecyclerView modHorizontalContent;

  private ModuleHorizontalScrollBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeModuleHeaderBinding lHeaders,
      @NonNull RecyclerView modHorizontalContent) {
    this.rootView = rootView;
    this.lHeaders = lHeaders;
    this.modHorizontalContent = modHorizontalContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHorizontalScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHorizontalScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root layout params from the parent, yet the
    // call returns the inflated root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.module_horizontal_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHorizontalScrollBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.l_headers;
      View lHeaders = ViewBindings.findChildViewById(rootView, id);
      if (lHeaders == null) {
        break missingId;
      }
      // The header's own lookups inside IncludeModuleHeaderBinding.bind happen here, before
      // mod_horizontal_content is searched.
      IncludeModuleHeaderBinding binding_lHeaders = IncludeModuleHeaderBinding.bind(lHeaders);

      id = R.id.mod_horizontal_content;
      RecyclerView modHorizontalContent = ViewBindings.findChildViewById(rootView, id);
      if (modHorizontalContent == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout.
      return new ModuleHorizontalScrollBinding((RelativeLayout) rootView, binding_lHeaders, modHorizontalContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
