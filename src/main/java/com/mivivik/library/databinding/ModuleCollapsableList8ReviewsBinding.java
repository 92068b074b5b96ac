/*
 * Binds the module_collapsable_list_8_reviews layout, a RelativeLayout root, to five required
 * children: a header container, a header TextView, an add-review Button, a content-frame
 * LinearLayout and a ListView. Creation always goes through bind. It checks the ids in the order
 * header_container, header_text, l_add_review, l_module_content_frame, mod_clist_content, and
 * stops at the first one that is absent. In that case it throws a NullPointerException with that
 * id's resource name. The header and list ids are the same ones ModuleCollapsableListBinding uses;
 * this layout adds the button and the content frame.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ModuleCollapsableList8ReviewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final Button lAddReview;

  @NonNull
  public final LinearLayout lModuleContentFrame;

  @NonNull
  public final ListView modClistContent;

  private ModuleCollapsableList8ReviewsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerContainer, @NonNull TextView headerText,
      @NonNull Button lAddReview, @NonNull LinearLayout lModuleContentFrame,
      @NonNull ListView modClistContent) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.headerText = headerText;
    this.lAddReview = lAddReview;
    this.lModuleContentFrame = lModuleContentFrame;
    this.modClistContent = modClistContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleCollapsableList8ReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleCollapsableList8ReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachment off keeps the returned view as this layout's
    // root, which bind requires. Attachment, when asked for, happens next and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.module_collapsable_list_8_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleCollapsableList8ReviewsBinding bind(@NonNull View rootView) {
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

      // If this id is missing, the block is left with id set to R.id.l_add_review, and the two
      // lookups after it are skipped.
      id = R.id.l_add_review;
      Button lAddReview = ViewBindings.findChildViewById(rootView, id);
      if (lAddReview == null) {
        break missingId;
      }

      id = R.id.l_module_content_frame;
      LinearLayout lModuleContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (lModuleContentFrame == null) {
        break missingId;
      }

      id = R.id.mod_clist_content;
      ListView modClistContent = ViewBindings.findChildViewById(rootView, id);
      if (modClistContent == null) {
        break missingId;
      }

      // The cast requires the root view handed to bind to be a RelativeLayout.
      return new ModuleCollapsableList8ReviewsBinding((RelativeLayout) rootView, headerContainer,
          headerText, lAddReview, lModuleContentFrame, modClistContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
