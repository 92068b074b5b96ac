/*
 * Wraps the module_transformer_list layout in an object holding typed references to its
 * RelativeLayout root and nine named children, one of which is the included header wrapped in its
 * own binding. The inflate overloads create the view tree and always finish in bind, and bind can
 * also be called on a view that is already inflated. bind resolves the children in a fixed order
 * and either returns a binding with every field set or throws.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.ListViewPlus;
import com.mivivik.library.R;

public final class ModuleTransformerListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button filter;

  @NonNull
  public final ListViewPlus gridView;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TextView headerText;

  /**
   * This is a nested binding, not a view, so the included header's inner views are reached through
   * it.
   */
  @NonNull
  public final IncludeModuleHeaderBinding lHeaders;

  @NonNull
  public final TextView lNoProductsMsg;

  @NonNull
  public final ListViewPlus listView;

  @NonNull
  public final RelativeLayout modTransformerContent;

  @NonNull
  public final ImageButton switchContent;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned non-null.
   */
  private ModuleTransformerListBinding(@NonNull RelativeLayout rootView, @NonNull Button filter,
      @NonNull ListViewPlus gridView, @NonNull LinearLayout headerContainer,
      @NonNull TextView headerText, @NonNull IncludeModuleHeaderBinding lHeaders,
      @NonNull TextView lNoProductsMsg, @NonNull ListViewPlus listView,
      @NonNull RelativeLayout modTransformerContent, @NonNull ImageButton switchContent) {
    this.rootView = rootView;
    this.filter = filter;
    this.gridView = gridView;
    this.headerContainer = headerContainer;
    this.headerText = headerText;
    this.lHeaders = lHeaders;
    this.lNoProductsMsg = lNoProductsMsg;
    this.listView = listView;
    this.modTransformerContent = modTransformerContent;
    this.switchContent = switchContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleTransformerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleTransformerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true inflate would return the
    // parent instead of this layout's root, which bind needs. Passing parent still lets the
    // inflater build layout parameters that match it.
    View root = inflater.inflate(R.layout.module_transformer_list, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleTransformerListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block sends any failed lookup past the constructor to the error path, with id
    // still set. Example: filter is found, id becomes R.id.grid_view, that lookup returns null,
    // the break skips the rest, and the exception names grid_view.
    missingId: {
      id = R.id.filter;
      Button filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.grid_view;
      ListViewPlus gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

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

      id = R.id.l_headers;
      View lHeaders = ViewBindings.findChildViewById(rootView, id);
      if (lHeaders == null) {
        break missingId;
      }
      // The header binding is built as soon as its view is found, before the remaining lookups
      // run.
      IncludeModuleHeaderBinding binding_lHeaders = IncludeModuleHeaderBinding.bind(lHeaders);

      id = R.id.l_no_products_msg;
      TextView lNoProductsMsg = ViewBindings.findChildViewById(rootView, id);
      if (lNoProductsMsg == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListViewPlus listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.mod_transformer_content;
      RelativeLayout modTransformerContent = ViewBindings.findChildViewById(rootView, id);
      if (modTransformerContent == null) {
        break missingId;
      }

      id = R.id.switch_content;
      ImageButton switchContent = ViewBindings.findChildViewById(rootView, id);
      if (switchContent == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout, even when every
      // child was found.
      return new ModuleTransformerListBinding((RelativeLayout) rootView, filter, gridView,
          headerContainer, headerText, binding_lHeaders, lNoProductsMsg, listView,
          modTransformerContent, switchContent);
    }
    // getResourceName turns the numeric id into its resource name, so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
