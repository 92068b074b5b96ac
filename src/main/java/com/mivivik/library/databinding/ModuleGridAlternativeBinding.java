/*
 * Wraps the module_grid_alternative layout in an object with typed references to a header
 * sub-binding and a RecyclerView under a RelativeLayout root, all final and set once by the
 * private constructor. Both inflate overloads end in bind, and bind can also be called on its own
 * with a root inflated elsewhere. bind resolves the children in a fixed order and builds an
 * instance only when every one is found. Otherwise it throws a NullPointerException naming the
 * first missing id.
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

public final class ModuleGridAlternativeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built by passing the found l_headers view to IncludeModuleHeaderBinding.bind, so that class's
   * lookups run inside this class's bind, before mod_grid_content is searched.
   */
  @NonNull
  public final IncludeModuleHeaderBinding lHeaders;

  @NonNull
  public final RecyclerView modGridContent;

  private ModuleGridAlternativeBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeModuleHeaderBinding lHeaders, @NonNull RecyclerView modGridContent) {
    this.rootView = rootView;
    this.lHeaders = lHeaders;
    this.modGridContent = modGridContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleGridAlternativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleGridAlternativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent shape the layout params while the
    // call still returns the layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.module_grid_alternative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleGridAlternativeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.l_headers;
      View lHeaders = ViewBindings.findChildViewById(rootView, id);
      if (lHeaders == null) {
        break missingId;
      }
      IncludeModuleHeaderBinding binding_lHeaders = IncludeModuleHeaderBinding.bind(lHeaders);

      id = R.id.mod_grid_content;
      RecyclerView modGridContent = ViewBindings.findChildViewById(rootView, id);
      if (modGridContent == null) {
        break missingId;
      }

      return new ModuleGridAlternativeBinding((RelativeLayout) rootView, binding_lHeaders,
          modGridContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
