/*
 * Binds the module_vertical_scroll layout: a RelativeLayout root holding an included header,
 * wrapped in IncludeModuleHeaderBinding, and a RecyclerView. inflate produces the view and hands
 * it to bind, which can also be called on an existing view. bind either succeeds with both
 * children set or throws, naming the first one missing.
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

public final class ModuleVerticalScrollBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Inner header views are reached through this nested binding, not through this class.
   */
  @NonNull
  public final IncludeModuleHeaderBinding lHeaders;

  @NonNull
  public final RecyclerView modVerticalContent;

  private ModuleVerticalScrollBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeModuleHeaderBinding lHeaders,
      @NonNull RecyclerView modVerticalContent) {
    this.rootView = rootView;
    this.lHeaders = lHeaders;
    this.modVerticalContent = modVerticalContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleVerticalScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleVerticalScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned View is the layout's own root rather than the
    // parent. Attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.module_vertical_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleVerticalScrollBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The header is looked up first, then the RecyclerView. The first null breaks out with id
    // naming that view, so a layout lacking both reports l_headers.
    missingId: {
      id = R.id.l_headers;
      View lHeaders = ViewBindings.findChildViewById(rootView, id);
      if (lHeaders == null) {
        break missingId;
      }
      IncludeModuleHeaderBinding binding_lHeaders = IncludeModuleHeaderBinding.bind(lHeaders);

      id = R.id.mod_vertical_content;
      RecyclerView modVerticalContent = ViewBindings.findChildViewById(rootView, id);
      if (modVerticalContent == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout.
      return new ModuleVerticalScrollBinding((RelativeLayout) rootView, binding_lHeaders,
          modVerticalContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
