/*
 * Binds the module_vertical_scroll_with_header layout, whose RelativeLayout root holds a
 * ListViewPlus content list, a FrameLayout with the id preLoaderContainer and a TextView header.
 * inflate always delegates to bind. bind resolves the three children in order and either returns a
 * binding with all of them set or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.ListViewPlus;
import com.mivivik.library.R;

public final class ModuleVerticalScrollWithHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a ListViewPlus, while the view with the same mod_vertical_content id is a RecyclerView
   * in the other vertical-scroll bindings. The type follows this layout only.
   */
  @NonNull
  public final ListViewPlus modVerticalContent;

  @NonNull
  public final FrameLayout preLoaderContainer;

  @NonNull
  public final TextView verticalHeader;

  private ModuleVerticalScrollWithHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ListViewPlus modVerticalContent, @NonNull FrameLayout preLoaderContainer,
      @NonNull TextView verticalHeader) {
    this.rootView = rootView;
    this.modVerticalContent = modVerticalContent;
    this.preLoaderContainer = preLoaderContainer;
    this.verticalHeader = verticalHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleVerticalScrollWithHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and attaches nothing, so the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleVerticalScrollWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_vertical_scroll_with_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleVerticalScrollWithHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The order is content, then preloader container, then header. For example, a layout that has
    // the first two but lacks the header yields vertical_header in the message.
    missingId: {
      id = R.id.mod_vertical_content;
      ListViewPlus modVerticalContent = ViewBindings.findChildViewById(rootView, id);
      if (modVerticalContent == null) {
        break missingId;
      }

      id = R.id.preLoaderContainer;
      FrameLayout preLoaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (preLoaderContainer == null) {
        break missingId;
      }

      id = R.id.vertical_header;
      TextView verticalHeader = ViewBindings.findChildViewById(rootView, id);
      if (verticalHeader == null) {
        break missingId;
      }

      return new ModuleVerticalScrollWithHeaderBinding((RelativeLayout) rootView,
          modVerticalContent, preLoaderContainer, verticalHeader);
    }
    // This line is reached only after a break, so id always holds an id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
