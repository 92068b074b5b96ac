/*
 * Holds typed references to the close button and the two title-and-tip text pairs of the
 * dialog_puzzle_info layout, under a RelativeLayout root. The inflate methods create the view tree
 * and hand its root to bind, which also works on a root built elsewhere. bind checks the five
 * children in a fixed order and returns a holder only when all of them are present. Otherwise it
 * throws NullPointerException with the resource name of the first missing id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class DialogPuzzleInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogPuzzleInfoCloseButton;

  @NonNull
  public final TextView dialogPuzzleInfoFirstTip;

  @NonNull
  public final TextView dialogPuzzleInfoFirstTitle;

  @NonNull
  public final TextView dialogPuzzleInfoSecondTip;

  @NonNull
  public final TextView dialogPuzzleInfoSecondTitle;

  /**
   * Private: bind is the only caller, and it passes only views it has already found.
   */
  private DialogPuzzleInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogPuzzleInfoCloseButton, @NonNull TextView dialogPuzzleInfoFirstTip,
      @NonNull TextView dialogPuzzleInfoFirstTitle, @NonNull TextView dialogPuzzleInfoSecondTip,
      @NonNull TextView dialogPuzzleInfoSecondTitle) {
    this.rootView = rootView;
    this.dialogPuzzleInfoCloseButton = dialogPuzzleInfoCloseButton;
    this.dialogPuzzleInfoFirstTip = dialogPuzzleInfoFirstTip;
    this.dialogPuzzleInfoFirstTitle = dialogPuzzleInfoFirstTitle;
    this.dialogPuzzleInfoSecondTip = dialogPuzzleInfoSecondTip;
    this.dialogPuzzleInfoSecondTitle = dialogPuzzleInfoSecondTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment.
   */
  @NonNull
  public static DialogPuzzleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPuzzleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching happens on the next lines, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_puzzle_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPuzzleInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order: close button, first tip, first title, second tip, second
    // title. If first_title and second_tip are both missing, the message names first_title.
    missingId: {
      id = R.id.dialog_puzzle_info_close_button;
      Button dialogPuzzleInfoCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogPuzzleInfoCloseButton == null) {
        break missingId;
      }

      id = R.id.dialog_puzzle_info_first_tip;
      TextView dialogPuzzleInfoFirstTip = ViewBindings.findChildViewById(rootView, id);
      if (dialogPuzzleInfoFirstTip == null) {
        break missingId;
      }

      id = R.id.dialog_puzzle_info_first_title;
      TextView dialogPuzzleInfoFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogPuzzleInfoFirstTitle == null) {
        break missingId;
      }

      id = R.id.dialog_puzzle_info_second_tip;
      TextView dialogPuzzleInfoSecondTip = ViewBindings.findChildViewById(rootView, id);
      if (dialogPuzzleInfoSecondTip == null) {
        break missingId;
      }

      id = R.id.dialog_puzzle_info_second_title;
      TextView dialogPuzzleInfoSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogPuzzleInfoSecondTitle == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new DialogPuzzleInfoBinding((RelativeLayout) rootView, dialogPuzzleInfoCloseButton,
          dialogPuzzleInfoFirstTip, dialogPuzzleInfoFirstTitle, dialogPuzzleInfoSecondTip,
          dialogPuzzleInfoSecondTitle);
    }
    // id still holds the lookup that broke out of the block, and is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
