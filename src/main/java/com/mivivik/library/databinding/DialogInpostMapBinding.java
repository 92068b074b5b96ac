/*
 * Binds the dialog_inpost_map layout, a ConstraintLayout root holding one WebView, to a typed
 * field. The inflate methods pass the inflated root to bind. bind returns a binding holding the
 * WebView, or throws a NullPointerException naming web_view when it is absent.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class DialogInpostMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webView;

  private DialogInpostMapBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInpostMapBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInpostMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. With attachToParent true it must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.dialog_inpost_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInpostMapBinding bind(@NonNull View rootView) {
    // With a single view to check, a plain if is enough and no labelled block is needed to carry
    // the failing id.
    int id = R.id.web_view;
    WebView webView = ViewBindings.findChildViewById(rootView, id);
    if (webView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // This runs only when the WebView was found. The cast requires a ConstraintLayout root.
    return new DialogInpostMapBinding((ConstraintLayout) rootView, webView);
  }
}
