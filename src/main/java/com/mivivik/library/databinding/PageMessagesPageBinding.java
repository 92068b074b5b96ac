/*
 * Gives typed access to the page_messages_page layout, whose root is a LinearLayout holding a
 * RecyclerView and a FrameLayout top bar. inflate builds the tree and hands it to bind, which
 * finds both views and throws NullPointerException naming the first missing id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PageMessagesPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView pageMessagesPageList;

  @NonNull
  public final FrameLayout topBar;

  private PageMessagesPageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView pageMessagesPageList, @NonNull FrameLayout topBar) {
    this.rootView = rootView;
    this.pageMessagesPageList = pageMessagesPageList;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageMessagesPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageMessagesPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root, not parent, is returned; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.page_messages_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageMessagesPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run list first, then top bar, so if both are missing only page_messages_page_list
      // is named.
      id = R.id.page_messages_page_list;
      RecyclerView pageMessagesPageList = ViewBindings.findChildViewById(rootView, id);
      if (pageMessagesPageList == null) {
        break missingId;
      }

      id = R.id.top_bar;
      FrameLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new PageMessagesPageBinding((LinearLayout) rootView, pageMessagesPageList, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
