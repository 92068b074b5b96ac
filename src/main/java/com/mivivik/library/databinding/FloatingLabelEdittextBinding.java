/*
 * Binds the floating_label_edittext layout: a ConstraintLayout root holding an arrow image, an
 * error label, a Material TextInputLayout with a TextInputEditText, and a phone prefix hint
 * TextView. inflate leads to bind, which checks arrow, error_label, the edit field, the input
 * layout and phonePrefixHint in that order. bind throws a NullPointerException naming the first
 * one missing. floatingLabelEditTextViewRoot is not looked up; it is the root view itself, the
 * same object getRoot returns.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FloatingLabelEdittextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final TextInputEditText floatingLabelEditTextViewEdit;

  @NonNull
  public final TextInputLayout floatingLabelEditTextViewLayout;

  /**
   * This is the same instance as rootView, exposed under its own name.
   */
  @NonNull
  public final ConstraintLayout floatingLabelEditTextViewRoot;

  @NonNull
  public final TextView phonePrefixHint;

  private FloatingLabelEdittextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull TextView errorLabel,
      @NonNull TextInputEditText floatingLabelEditTextViewEdit,
      @NonNull TextInputLayout floatingLabelEditTextViewLayout,
      @NonNull ConstraintLayout floatingLabelEditTextViewRoot, @NonNull TextView phonePrefixHint) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.errorLabel = errorLabel;
    this.floatingLabelEditTextViewEdit = floatingLabelEditTextViewEdit;
    this.floatingLabelEditTextViewLayout = floatingLabelEditTextViewLayout;
    this.floatingLabelEditTextViewRoot = floatingLabelEditTextViewRoot;
    this.phonePrefixHint = phonePrefixHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatingLabelEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatingLabelEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the ConstraintLayout itself; attaching is done below
    // only when requested.
    View root = inflater.inflate(R.layout.floating_label_edittext, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatingLabelEdittextBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.error_label;
      TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      // The edit field and its TextInputLayout are each searched from the root on their own; bind
      // does not check that the edit field sits inside that layout.
      id = R.id.floating_label_edit_text_view_edit;
      TextInputEditText floatingLabelEditTextViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (floatingLabelEditTextViewEdit == null) {
        break missingId;
      }

      id = R.id.floating_label_edit_text_view_layout;
      TextInputLayout floatingLabelEditTextViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatingLabelEditTextViewLayout == null) {
        break missingId;
      }

      // The root cast sits between the lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only after the first four lookups succeed, and before phonePrefixHint
      // is searched.
      ConstraintLayout floatingLabelEditTextViewRoot = (ConstraintLayout) rootView;

      id = R.id.phonePrefixHint;
      TextView phonePrefixHint = ViewBindings.findChildViewById(rootView, id);
      if (phonePrefixHint == null) {
        break missingId;
      }

      // The root is passed both as rootView and as floatingLabelEditTextViewRoot, so both fields
      // refer to one view.
      return new FloatingLabelEdittextBinding((ConstraintLayout) rootView, arrow, errorLabel,
          floatingLabelEditTextViewEdit, floatingLabelEditTextViewLayout,
          floatingLabelEditTextViewRoot, phonePrefixHint);
    }
    // Reached only through a break, with id set to the lookup that failed. If only phonePrefixHint
    // is missing, the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
