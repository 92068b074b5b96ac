/*
 * Binds the dialog_epub_viewer_online layout to a WebView and a TopNavBar under a LinearLayout
 * root. Inflating goes through bind, which looks up the WebView first and then the navigation bar.
 * Either one missing throws a NullPointerException naming its id, so a returned binding has both
 * views set.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.MiviVikNavigation.views.TopNavBar;
import com.mivivik.library.R;

public final class DialogEpubViewerOnlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView epubViewerOnlineWebview;

  /**
   * This view is found by the id topNavBar. The assignment casts the found view to TopNavBar, so
   * another view type under that id throws ClassCastException.
   */
  @NonNull
  public final TopNavBar topNavBar;

  private DialogEpubViewerOnlineBinding(@NonNull LinearLayout rootView,
      @NonNull WebView epubViewerOnlineWebview, @NonNull TopNavBar topNavBar) {
    this.rootView = rootView;
    this.epubViewerOnlineWebview = epubViewerOnlineWebview;
    this.topNavBar = topNavBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEpubViewerOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEpubViewerOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. When attachToParent is true it must not be
    // null, because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_epub_viewer_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEpubViewerOnlineBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so the error can name the missing one.
    int id;
    // The WebView is checked before the navigation bar, so when both are missing the error names
    // epub_viewer_online_webview.
    missingId: {
      id = R.id.epub_viewer_online_webview;
      WebView epubViewerOnlineWebview = ViewBindings.findChildViewById(rootView, id);
      if (epubViewerOnlineWebview == null) {
        break missingId;
      }

      id = R.id.topNavBar;
      TopNavBar topNavBar = ViewBindings.findChildViewById(rootView, id);
      if (topNavBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogEpubViewerOnlineBinding((LinearLayout) rootView, epubViewerOnlineWebview,
          topNavBar);
    }
    // The resource name shows which of the two ids failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
