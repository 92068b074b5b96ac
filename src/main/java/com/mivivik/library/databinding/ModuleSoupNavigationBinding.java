/*
 * Binds a navigation header layout: a RelativeLayout root holding an image title, primary and
 * secondary action buttons, their texts, and a title text. bind resolves the six children by id in
 * order and stops at the first one missing. The seventh field, moduleContent, is not looked up at
 * all; it is the root view itself, so getRoot and moduleContent refer to the same object. inflate
 * always ends in bind, so every returned instance has all seven fields set.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleSoupNavigationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView modNavImageTitle;

  @NonNull
  public final ImageButton modNavPrimaryAction;

  @NonNull
  public final TextView modNavPrimaryText;

  @NonNull
  public final ImageButton modNavSecondaryAction;

  @NonNull
  public final TextView modNavSecondaryText;

  @NonNull
  public final TextView modNavTitle;

  /**
   * Not a separate child: bind assigns it the root cast to RelativeLayout, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final RelativeLayout moduleContent;

  /**
   * Private, so instances come only from bind.
   */
  private ModuleSoupNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView modNavImageTitle, @NonNull ImageButton modNavPrimaryAction,
      @NonNull TextView modNavPrimaryText, @NonNull ImageButton modNavSecondaryAction,
      @NonNull TextView modNavSecondaryText, @NonNull TextView modNavTitle,
      @NonNull RelativeLayout moduleContent) {
    this.rootView = rootView;
    this.modNavImageTitle = modNavImageTitle;
    this.modNavPrimaryAction = modNavPrimaryAction;
    this.modNavPrimaryText = modNavPrimaryText;
    this.modNavSecondaryAction = modNavSecondaryAction;
    this.modNavSecondaryText = modNavSecondaryText;
    this.modNavTitle = modNavTitle;
    this.moduleContent = moduleContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleSoupNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleSoupNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. The view is added to parent below only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.module_soup_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleSoupNavigationBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id left in id.
    int id;
    missingId: {
      // The six lookups run in this order. If the image title is found but the primary action is
      // not, the break leaves id at R.id.mod_nav_primary_action and that name is reported.
      id = R.id.mod_nav_image_title;
      ImageView modNavImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (modNavImageTitle == null) {
        break missingId;
      }

      id = R.id.mod_nav_primary_action;
      ImageButton modNavPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (modNavPrimaryAction == null) {
        break missingId;
      }

      id = R.id.mod_nav_primary_text;
      TextView modNavPrimaryText = ViewBindings.findChildViewById(rootView, id);
      if (modNavPrimaryText == null) {
        break missingId;
      }

      id = R.id.mod_nav_secondary_action;
      ImageButton modNavSecondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (modNavSecondaryAction == null) {
        break missingId;
      }

      id = R.id.mod_nav_secondary_text;
      TextView modNavSecondaryText = ViewBindings.findChildViewById(rootView, id);
      if (modNavSecondaryText == null) {
        break missingId;
      }

      id = R.id.mod_nav_title;
      TextView modNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (modNavTitle == null) {
        break missingId;
      }

      // Set only after all six children were found, because it comes from the root rather than
      // from a lookup. A root that is not a RelativeLayout fails here with a ClassCastException.
      RelativeLayout moduleContent = (RelativeLayout) rootView;

      // Passes the root twice, once as rootView and once through moduleContent, so both fields
      // hold the same view.
      return new ModuleSoupNavigationBinding((RelativeLayout) rootView, modNavImageTitle,
          modNavPrimaryAction, modNavPrimaryText, modNavSecondaryAction, modNavSecondaryText,
          modNavTitle, moduleContent);
    }
    // Only a failed lookup gets here. The cast above is never the cause, since it throws instead
    // of breaking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
