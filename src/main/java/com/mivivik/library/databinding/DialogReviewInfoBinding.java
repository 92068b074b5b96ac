/*
 * Holds typed references to the views of the dialog_review_info layout under a RelativeLayout
 * root: a title, four bullet images, four ConstraintLayout text blocks, a text inside the first
 * block, a bottom text, and a close button with its icon. inflate creates the layout and passes
 * its root to bind, which looks up thirteen children in a fixed order. The holder is built only
 * when every lookup succeeds, so callers can use any field without null checks. If the layout
 * lacks any of these ids, bind throws instead.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class DialogReviewInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView popupBullet1;

  @NonNull
  public final ImageView popupBullet2;

  @NonNull
  public final ImageView popupBullet3;

  @NonNull
  public final ImageView popupBullet4;

  @NonNull
  public final Button popupCloseButton;

  @NonNull
  public final ImageView popupCloseIcon;

  /**
   * Container for the first text block; unlike the other three blocks, its inner text is also
   * exposed, as popupText1Content.
   */
  @NonNull
  public final ConstraintLayout popupText1;

  /**
   * Found by searching from the root, like every other field, not from inside popupText1.
   */
  @NonNull
  public final TextView popupText1Content;

  @NonNull
  public final ConstraintLayout popupText2;

  @NonNull
  public final ConstraintLayout popupText3;

  @NonNull
  public final ConstraintLayout popupText4;

  @NonNull
  public final TextView popupTextBottom;

  @NonNull
  public final TextView popupTitle;

  /**
   * Private: bind is the only caller, and only after all thirteen lookups have returned views.
   */
  private DialogReviewInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView popupBullet1, @NonNull ImageView popupBullet2,
      @NonNull ImageView popupBullet3, @NonNull ImageView popupBullet4,
      @NonNull Button popupCloseButton, @NonNull ImageView popupCloseIcon,
      @NonNull ConstraintLayout popupText1, @NonNull TextView popupText1Content,
      @NonNull ConstraintLayout popupText2, @NonNull ConstraintLayout popupText3,
      @NonNull ConstraintLayout popupText4, @NonNull TextView popupTextBottom,
      @NonNull TextView popupTitle) {
    this.rootView = rootView;
    this.popupBullet1 = popupBullet1;
    this.popupBullet2 = popupBullet2;
    this.popupBullet3 = popupBullet3;
    this.popupBullet4 = popupBullet4;
    this.popupCloseButton = popupCloseButton;
    this.popupCloseIcon = popupCloseIcon;
    this.popupText1 = popupText1;
    this.popupText1Content = popupText1Content;
    this.popupText2 = popupText2;
    this.popupText3 = popupText3;
    this.popupText4 = popupText4;
    this.popupTextBottom = popupTextBottom;
    this.popupTitle = popupTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent, so the root stays detached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static DialogReviewInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout parameters come from parent, but the root is attached only when attachToParent is true;
   * in that case parent must not be null, or addView fails.
   */
  @NonNull
  public static DialogReviewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_review_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewInfoBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so after a break it identifies the view that was
    // absent.
    int id;
    // Any null result breaks straight to the throw below, so the lookups after it are skipped and
    // only one missing id is ever reported.
    missingId: {
      id = R.id.popup_bullet_1;
      ImageView popupBullet1 = ViewBindings.findChildViewById(rootView, id);
      if (popupBullet1 == null) {
        break missingId;
      }

      id = R.id.popup_bullet_2;
      ImageView popupBullet2 = ViewBindings.findChildViewById(rootView, id);
      if (popupBullet2 == null) {
        break missingId;
      }

      id = R.id.popup_bullet_3;
      ImageView popupBullet3 = ViewBindings.findChildViewById(rootView, id);
      if (popupBullet3 == null) {
        break missingId;
      }

      id = R.id.popup_bullet_4;
      ImageView popupBullet4 = ViewBindings.findChildViewById(rootView, id);
      if (popupBullet4 == null) {
        break missingId;
      }

      id = R.id.popup_close_button;
      Button popupCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (popupCloseButton == null) {
        break missingId;
      }

      id = R.id.popup_close_icon;
      ImageView popupCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (popupCloseIcon == null) {
        break missingId;
      }

      // popup_text_1 is checked before popup_text_1_content, so if both are missing the message
      // names popup_text_1.
      id = R.id.popup_text_1;
      ConstraintLayout popupText1 = ViewBindings.findChildViewById(rootView, id);
      if (popupText1 == null) {
        break missingId;
      }

      id = R.id.popup_text_1_content;
      TextView popupText1Content = ViewBindings.findChildViewById(rootView, id);
      if (popupText1Content == null) {
        break missingId;
      }

      id = R.id.popup_text_2;
      ConstraintLayout popupText2 = ViewBindings.findChildViewById(rootView, id);
      if (popupText2 == null) {
        break missingId;
      }

      id = R.id.popup_text_3;
      ConstraintLayout popupText3 = ViewBindings.findChildViewById(rootView, id);
      if (popupText3 == null) {
        break missingId;
      }

      id = R.id.popup_text_4;
      ConstraintLayout popupText4 = ViewBindings.findChildViewById(rootView, id);
      if (popupText4 == null) {
        break missingId;
      }

      id = R.id.popup_text_bottom;
      TextView popupTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (popupTextBottom == null) {
        break missingId;
      }

      id = R.id.popup_title;
      TextView popupTitle = ViewBindings.findChildViewById(rootView, id);
      if (popupTitle == null) {
        break missingId;
      }

      // The cast runs only after every child is found; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new DialogReviewInfoBinding((RelativeLayout) rootView, popupBullet1, popupBullet2,
          popupBullet3, popupBullet4, popupCloseButton, popupCloseIcon, popupText1,
          popupText1Content, popupText2, popupText3, popupText4, popupTextBottom, popupTitle);
    }
    // Reached only through a break; converts the stored id into its resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view, with the missing id's name appended to a fixed
    // prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
