/*
 * Binds the dialog_crm_benefits layout to typed fields: a close button and eight text lines,
 * textViewLine1 to textViewLine8, under a ConstraintLayout root. The inflate methods load the
 * layout and pass its root to bind, which looks up each view in a fixed order. If any lookup
 * returns null, the labelled block is left and one NullPointerException names that id. Otherwise
 * every field is non-null once the constructor runs, and the fields never change afterwards
 * because they are final.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class DialogCrmBenefitsBinding implements ViewBinding {
  /**
   * getRoot returns this as a ConstraintLayout, so callers need no cast of their own.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This id is also looked up by DialogCrmAggrementsBinding, so both layouts rely on it.
   */
  @NonNull
  public final AppCompatButton dialogCrmBenefitsCloseButton;

  /**
   * The eight line fields match the ids textView_line1 to textView_line8 one to one. Adding a
   * ninth line means a new field, a new constructor parameter and a new lookup in bind.
   */
  @NonNull
  public final TextView textViewLine1;

  @NonNull
  public final TextView textViewLine2;

  @NonNull
  public final TextView textViewLine3;

  @NonNull
  public final TextView textViewLine4;

  @NonNull
  public final TextView textViewLine5;

  @NonNull
  public final TextView textViewLine6;

  @NonNull
  public final TextView textViewLine7;

  @NonNull
  public final TextView textViewLine8;

  /**
   * Private, so the only way to get an instance is through bind, which checks every view first.
   */
  private DialogCrmBenefitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton dialogCrmBenefitsCloseButton, @NonNull TextView textViewLine1,
      @NonNull TextView textViewLine2, @NonNull TextView textViewLine3,
      @NonNull TextView textViewLine4, @NonNull TextView textViewLine5,
      @NonNull TextView textViewLine6, @NonNull TextView textViewLine7,
      @NonNull TextView textViewLine8) {
    this.rootView = rootView;
    this.dialogCrmBenefitsCloseButton = dialogCrmBenefitsCloseButton;
    this.textViewLine1 = textViewLine1;
    this.textViewLine2 = textViewLine2;
    this.textViewLine3 = textViewLine3;
    this.textViewLine4 = textViewLine4;
    this.textViewLine5 = textViewLine5;
    this.textViewLine6 = textViewLine6;
    this.textViewLine7 = textViewLine7;
    this.textViewLine8 = textViewLine8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrmBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no layout parameters from a parent and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrmBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here on purpose, so the view is added by hand below instead of by the
    // inflater. The parent still supplies the layout parameters for the root.
    View root = inflater.inflate(R.layout.dialog_crm_benefits, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrmBenefitsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.dialog_crm_benefits_close_button;
      AppCompatButton dialogCrmBenefitsCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCrmBenefitsCloseButton == null) {
        break missingId;
      }

      id = R.id.textView_line1;
      TextView textViewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLine1 == null) {
        break missingId;
      }

      id = R.id.textView_line2;
      TextView textViewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLine2 == null) {
        break missingId;
      }

      id = R.id.textView_line3;
      TextView textViewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLine3 == null) {
        break missingId;
      }

      id = R.id.textView_line4;
      TextView textViewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLine4 == null) {
        break missingId;
      }

      id = R.id.textView_line5;
      TextView textViewLine5 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLine5 == null) {
        break missingId;
      }

      id = R.id.textView_line6;
      TextView textViewLine6 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLine6 == null) {
        break missingId;
      }

      id = R.id.textView_line7;
      TextView textViewLine7 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLine7 == null) {
        break missingId;
      }

      id = R.id.textView_line8;
      TextView textViewLine8 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLine8 == null) {
        break missingId;
      }

      // The constructor runs only after all nine lookups succeeded. The cast throws if the root is
      // not a ConstraintLayout.
      return new DialogCrmBenefitsBinding((ConstraintLayout) rootView, dialogCrmBenefitsCloseButton,
          textViewLine1, textViewLine2, textViewLine3, textViewLine4, textViewLine5, textViewLine6,
          textViewLine7, textViewLine8);
    }
    // Reached only through a break, so id is the first id whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
