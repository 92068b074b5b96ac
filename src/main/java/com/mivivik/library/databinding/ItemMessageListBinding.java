/*
 * Binds the item_message_list layout, a RelativeLayout root containing a SwipeLayout, a card,
 * title, description and date texts, and several images, to typed fields. Callers either inflate a
 * new tree or bind an existing root, and both routes end in bind. bind resolves nine children in a
 * fixed order and either returns a binding holding all of them or throws naming the first one not
 * found. The binding holds view references only and keeps no other state.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;
import com.daimajia.swipe.SwipeLayout;

public final class ItemMessageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView itemMessageCircleContent;

  @NonNull
  public final LinearLayout itemMessageContent;

  @NonNull
  public final TextView itemMessageDate;

  @NonNull
  public final TextView itemMessageDescription;

  @NonNull
  public final ImageView itemMessageGreenDot;

  @NonNull
  public final ImageView itemMessageImageMessage;

  @NonNull
  public final TextView itemMessageTitle;

  @NonNull
  public final ImageView itemMessageTrashContent;

  /**
   * Found by id like the others, so this SwipeLayout is a descendant of the root rather than the
   * root itself.
   */
  @NonNull
  public final SwipeLayout swipe;

  private ItemMessageListBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView itemMessageCircleContent, @NonNull LinearLayout itemMessageContent,
      @NonNull TextView itemMessageDate, @NonNull TextView itemMessageDescription,
      @NonNull ImageView itemMessageGreenDot, @NonNull ImageView itemMessageImageMessage,
      @NonNull TextView itemMessageTitle, @NonNull ImageView itemMessageTrashContent,
      @NonNull SwipeLayout swipe) {
    this.rootView = rootView;
    this.itemMessageCircleContent = itemMessageCircleContent;
    this.itemMessageContent = itemMessageContent;
    this.itemMessageDate = itemMessageDate;
    this.itemMessageDescription = itemMessageDescription;
    this.itemMessageGreenDot = itemMessageGreenDot;
    this.itemMessageImageMessage = itemMessageImageMessage;
    this.itemMessageTitle = itemMessageTitle;
    this.itemMessageTrashContent = itemMessageTrashContent;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false gives the root parent-appropriate layout params without
    // attaching it, so the returned binding's root is the item itself. Attaching is then done
    // explicitly, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block is the single exit for failures: every null lookup breaks here, skipping
    // the return, and id still holds the last id assigned.
    missingId: {
      // Lookups run in field order, so if both the date and the title are absent, the date is
      // reported because it is checked first.
      CardView itemMessageCircleContent = ViewBindings.findChildViewById(rootView, id = R.id.item_message_circle_content);
      if (itemMessageCircleContent == null) {
        break missingId;
      }

      LinearLayout itemMessageContent = ViewBindings.findChildViewById(rootView, id = R.id.item_message_content);
      if (itemMessageContent == null) {
        break missingId;
      }

      TextView itemMessageDate = ViewBindings.findChildViewById(rootView, id = R.id.item_message_date);
      if (itemMessageDate == null) {
        break missingId;
      }

      TextView itemMessageDescription = ViewBindings.findChildViewById(rootView, id = R.id.item_message_description);
      if (itemMessageDescription == null) {
        break missingId;
      }

      ImageView itemMessageGreenDot = ViewBindings.findChildViewById(rootView, id = R.id.item_message_green_dot);
      if (itemMessageGreenDot == null) {
        break missingId;
      }

      ImageView itemMessageImageMessage = ViewBindings.findChildViewById(rootView, id = R.id.item_message_image_message);
      if (itemMessageImageMessage == null) {
        break missingId;
      }

      TextView itemMessageTitle = ViewBindings.findChildViewById(rootView, id = R.id.item_message_title);
      if (itemMessageTitle == null) {
        break missingId;
      }

      ImageView itemMessageTrashContent = ViewBindings.findChildViewById(rootView, id = R.id.item_message_trash_content);
      if (itemMessageTrashContent == null) {
        break missingId;
      }

      SwipeLayout swipe = ViewBindings.findChildViewById(rootView, id = R.id.swipe);
      if (swipe == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a root of a different type throws ClassCastException.
      return new ItemMessageListBinding((RelativeLayout) rootView, itemMessageCircleContent,
          itemMessageContent, itemMessageDate, itemMessageDescription, itemMessageGreenDot,
          itemMessageImageMessage, itemMessageTitle, itemMessageTrashContent, swipe);
    }
    // getResourceName gives the full package:type/entry name, turning the raw integer into
    // something readable in the crash message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
