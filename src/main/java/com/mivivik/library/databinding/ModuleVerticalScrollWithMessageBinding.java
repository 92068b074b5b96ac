/*
 * Binds the module_vertical_scroll_with_message layout: a RelativeLayout root with an included
 * header, a RecyclerView for content and a TextView for a message. inflate builds the view tree
 * and passes its root to bind, which can also be used alone on a view inflated elsewhere. bind
 * resolves the header first and wraps it in IncludeModuleHeaderBinding, then finds the other two
 * views, and throws a NullPointerException naming the first id it cannot find.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleVerticalScrollWithMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeModuleHeaderBinding lHeaders;

  @NonNull
  public final RecyclerView modVerticalContent;

  /**
   * This binding only holds the reference. Nothing here sets the message's text or visibility.
   */
  @NonNull
  public final TextView modVerticalMessageText;

  private ModuleVerticalScrollWithMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeModuleHeaderBinding lHeaders, @NonNull RecyclerView modVerticalContent,
      @NonNull TextView modVerticalMessageText) {
    this.rootView = rootView;
    this.lHeaders = lHeaders;
    this.modVerticalContent = modVerticalContent;
    this.modVerticalMessageText = modVerticalMessageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleVerticalScrollWithMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true, parent.addView would throw a
   * NullPointerException.
   */
  @NonNull
  public static ModuleVerticalScrollWithMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_vertical_scroll_with_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleVerticalScrollWithMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The lookups follow the field order: header, content, message. If only
    // mod_vertical_message_text is absent, both earlier lookups succeed and the message names that
    // id.
    missingId: {
      id = R.id.l_headers;
      View lHeaders = ViewBindings.findChildViewById(rootView, id);
      if (lHeaders == null) {
        break missingId;
      }
      IncludeModuleHeaderBinding binding_lHeaders = IncludeModuleHeaderBinding.bind(lHeaders);

      id = R.id.mod_vertical_content;
      RecyclerView modVerticalContent = ViewBindings.findChildViewById(rootView, id);
      if (modVerticalContent == null) {
        break missingId;
      }

      id = R.id.mod_vertical_message_text;
      TextView modVerticalMessageText = ViewBindings.findChildViewById(rootView, id);
      if (modVerticalMessageText == null) {
        break missingId;
      }

      // The header is passed as its nested binding, not as the raw included view.
      return new ModuleVerticalScrollWithMessageBinding((RelativeLayout) rootView, binding_lHeaders,
          modVerticalContent, modVerticalMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
