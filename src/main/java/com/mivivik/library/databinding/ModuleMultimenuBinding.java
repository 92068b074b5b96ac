/*
 * Binds the module_multimenu layout, whose single required child is a ListViewPlus under a
 * RelativeLayout root. bind does one lookup and either constructs the binding or throws a
 * NullPointerException with the full resource name of mod_multi_content. Both inflate overloads
 * first inflate without attaching and then call bind.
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

import com.mivivik.library.Custom.view.ListViewPlus;
import com.mivivik.library.R;

public final class ModuleMultimenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListViewPlus modMultiContent;

  private ModuleMultimenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ListViewPlus modMultiContent) {
    this.rootView = rootView;
    this.modMultiContent = modMultiContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMultimenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMultimenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout params. When attachToParent is true, parent must be
    // non-null for the later addView.
    View root = inflater.inflate(R.layout.module_multimenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMultimenuBinding bind(@NonNull View rootView) {
    int id = R.id.mod_multi_content;
    ListViewPlus modMultiContent = ViewBindings.findChildViewById(rootView, id);
    if (modMultiContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires a RelativeLayout root; any other type raises ClassCastException.
    return new ModuleMultimenuBinding((RelativeLayout) rootView, modMultiContent);
  }
}
