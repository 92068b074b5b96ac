/*
 * Binds the module_webview layout, whose root is itself a NestedWebView, so moduleContent is the
 * root view under another name. Nothing is looked up by id: bind checks the root for null and
 * casts it.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.Modules.WebView.NestedWebView;
import com.mivivik.library.R;

public final class ModuleWebviewBinding implements ViewBinding {
  @NonNull
  private final NestedWebView rootView;

  @NonNull
  public final NestedWebView moduleContent;

  private ModuleWebviewBinding(@NonNull NestedWebView rootView,
      @NonNull NestedWebView moduleContent) {
    this.rootView = rootView;
    this.moduleContent = moduleContent;
  }

  @Override
  @NonNull
  public NestedWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleWebviewBinding bind(@NonNull View rootView) {
    // A null root fails here, with a message naming the parameter, instead of later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the content view. A root of any other type throws ClassCastException
    // here.
    NestedWebView moduleContent = (NestedWebView) rootView;

    return new ModuleWebviewBinding((NestedWebView) rootView, moduleContent);
  }
}
