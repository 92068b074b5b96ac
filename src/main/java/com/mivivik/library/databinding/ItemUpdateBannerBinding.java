/*
 * Binds the update banner layout, whose one required child is a WebView, and keeps the
 * LinearLayout root for getRoot. The inflate overloads build the tree and pass it to bind. bind
 * finds the WebView by id and throws with its resource name if it is missing; otherwise it builds
 * the binding.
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

import com.mivivik.library.R;

public final class ItemUpdateBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView itemUpdateBannerWebView;

  private ItemUpdateBannerBinding(@NonNull LinearLayout rootView,
      @NonNull WebView itemUpdateBannerWebView) {
    this.rootView = rootView;
    this.itemUpdateBannerWebView = itemUpdateBannerWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so that bind receives the layout root; with attachToParent
    // true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_update_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateBannerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.item_update_banner_web_view;
      WebView itemUpdateBannerWebView = ViewBindings.findChildViewById(rootView, id);
      if (itemUpdateBannerWebView == null) {
        break missingId;
      }

      // The cast requires the layout's outer element to be a LinearLayout.
      return new ItemUpdateBannerBinding((LinearLayout) rootView, itemUpdateBannerWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
