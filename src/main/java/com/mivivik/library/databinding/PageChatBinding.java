/*
 * Binds the page_chat layout's ConstraintLayout root and its four required child views: a chat
 * container, a bottom module row, a loader frame and a top navigation bar. Either inflate overload
 * inflates the layout and passes the root to bind. bind finds each id in order and builds the
 * binding only when all four exist; otherwise it throws, naming the first missing id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class PageChatBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout to match the cast in bind; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout chatContainer;

  @NonNull
  public final LinearLayout modulesBottom;

  @NonNull
  public final FrameLayout pageChatLoader;

  @NonNull
  public final SimpleNavigationBar pageChatTopBar;

  private PageChatBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout chatContainer,
      @NonNull LinearLayout modulesBottom, @NonNull FrameLayout pageChatLoader,
      @NonNull SimpleNavigationBar pageChatTopBar) {
    this.rootView = rootView;
    this.chatContainer = chatContainer;
    this.modulesBottom = modulesBottom;
    this.pageChatLoader = pageChatLoader;
    this.pageChatTopBar = pageChatTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout itself. The optional addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.page_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageChatBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups start with chat_container and stop at the first null. If chat_container is missing,
    // no other id is searched and it alone is reported.
    missingId: {
      id = R.id.chat_container;
      FrameLayout chatContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatContainer == null) {
        break missingId;
      }

      id = R.id.modules_bottom;
      LinearLayout modulesBottom = ViewBindings.findChildViewById(rootView, id);
      if (modulesBottom == null) {
        break missingId;
      }

      id = R.id.page_chat_loader;
      FrameLayout pageChatLoader = ViewBindings.findChildViewById(rootView, id);
      if (pageChatLoader == null) {
        break missingId;
      }

      id = R.id.page_chat_top_bar;
      SimpleNavigationBar pageChatTopBar = ViewBindings.findChildViewById(rootView, id);
      if (pageChatTopBar == null) {
        break missingId;
      }

      // All four views were found. The cast fails if the layout's root is not a ConstraintLayout.
      return new PageChatBinding((ConstraintLayout) rootView, chatContainer, modulesBottom,
          pageChatLoader, pageChatTopBar);
    }
    // The id left over from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
