/*
 * Binds the module_horizontal_scroll_with_base_header layout, whose only typed child is one
 * RecyclerView under a RelativeLayout root. With a single required view, bind checks that lookup
 * directly instead of using a labeled block, and throws a NullPointerException with the view's
 * resource name when it is absent. Both inflate overloads inflate without attaching and then hand
 * the root to bind.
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

public final class ModuleHorizontalScrollWithBaseHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView modHorizontalContent;

  private ModuleHorizontalScrollWithBaseHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView modHorizontalContent) {
    this.rootView = rootView;
    this.modHorizontalContent = modHorizontalContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHorizontalScrollWithBaseHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHorizontalScrollWithBaseHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only supplies layout params here. Attaching happens afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.module_horizontal_scroll_with_base_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHorizontalScrollWithBaseHeaderBinding bind(@NonNull View rootView) {
    int id = R.id.mod_horizontal_content;
    RecyclerView modHorizontalContent = ViewBindings.findChildViewById(rootView, id);
    if (modHorizontalContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Casting to RelativeLayout throws ClassCastException if the layout root has any other type.
    return new ModuleHorizontalScrollWithBaseHeaderBinding((RelativeLayout) rootView,
        modHorizontalContent);
  }
}
