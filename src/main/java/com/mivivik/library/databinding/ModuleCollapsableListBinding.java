/*
 * Binds the module_collapsable_list layout, a RelativeLayout root, to three required children: a
 * header LinearLayout, a header TextView and a ListView under mod_clist_content. Both inflate
 * methods end in bind, which looks the ids up in that order. It returns a binding only if all
 * three exist; otherwise it throws a NullPointerException that names the first missing id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleCollapsableListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ListView modClistContent;

  private ModuleCollapsableListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerContainer, @NonNull TextView headerText,
      @NonNull ListView modClistContent) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.headerText = headerText;
    this.modClistContent = modClistContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCollapsableListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCollapsableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root for bind, while the parent
    // still supplies LayoutParams. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.module_collapsable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCollapsableListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // If only this lookup fails, id is R.id.mod_clist_content and the message ends with that
      // id's resource name, even though both header views were found.
      id = R.id.mod_clist_content;
      ListView modClistContent = ViewBindings.findChildViewById(rootView, id);
      if (modClistContent == null) {
        break missingId;
      }

      return new ModuleCollapsableListBinding((RelativeLayout) rootView, headerContainer,
          headerText, modClistContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
