/*
 * Holds the two views of the dialog_product_table_size layout, a navigation bar and a WebView,
 * under its ConstraintLayout root. Both inflate methods end in bind, which looks up the two
 * children by id in that order. It either returns a fully populated holder or throws an exception
 * naming the missing id.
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

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class DialogProductTableSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleNavigationBar dialogProductTableSizeTopBar;

  @NonNull
  public final WebView dialogProductTableSizeWebView;

  private DialogProductTableSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleNavigationBar dialogProductTableSizeTopBar,
      @NonNull WebView dialogProductTableSizeWebView) {
    this.rootView = rootView;
    this.dialogProductTableSizeTopBar = dialogProductTableSizeTopBar;
    this.dialogProductTableSizeWebView = dialogProductTableSizeWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductTableSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself; when attachToParent is true the view is added
   * below, which needs a non-null parent.
   */
  @NonNull
  public static DialogProductTableSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_product_table_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductTableSizeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so if the top bar is found but the WebView is not, the
    // exception names dialog_product_table_size_web_view.
    missingId: {
      id = R.id.dialog_product_table_size_top_bar;
      SimpleNavigationBar dialogProductTableSizeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogProductTableSizeTopBar == null) {
        break missingId;
      }

      id = R.id.dialog_product_table_size_web_view;
      WebView dialogProductTableSizeWebView = ViewBindings.findChildViewById(rootView, id);
      if (dialogProductTableSizeWebView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new DialogProductTableSizeBinding((ConstraintLayout) rootView,
          dialogProductTableSizeTopBar, dialogProductTableSizeWebView);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
