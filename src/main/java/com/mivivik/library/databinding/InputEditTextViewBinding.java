/*
 * Binds the input_edit_text_view layout: a ConstraintLayout root holding a Material text input
 * layout, its edit text, an eye icon and an error label. inflate builds the tree and passes it to
 * bind. bind looks up the four child ids in order and throws on the first one absent. The root is
 * exposed twice, as getRoot and as the inputEditTextViewRoot field, both pointing to the same
 * object.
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

public final class InputEditTextViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final TextInputEditText inputEditTextViewEdit;

  @NonNull
  public final ImageView inputEditTextViewEye;

  @NonNull
  public final TextInputLayout inputEditTextViewLayout;

  /**
   * Same object as rootView, cast in bind rather than looked up, so it is always present once the
   * binding exists.
   */
  @NonNull
  public final ConstraintLayout inputEditTextViewRoot;

  private InputEditTextViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorLabel, @NonNull TextInputEditText inputEditTextViewEdit,
      @NonNull ImageView inputEditTextViewEye, @NonNull TextInputLayout inputEditTextViewLayout,
      @NonNull ConstraintLayout inputEditTextViewRoot) {
    this.rootView = rootView;
    this.errorLabel = errorLabel;
    this.inputEditTextViewEdit = inputEditTextViewEdit;
    this.inputEditTextViewEye = inputEditTextViewEye;
    this.inputEditTextViewLayout = inputEditTextViewLayout;
    this.inputEditTextViewRoot = inputEditTextViewRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputEditTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputEditTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the return value is the ConstraintLayout root. parent
    // must be non-null if attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.input_edit_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputEditTextViewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so if, say, the eye icon is absent, the break leaves id at
    // input_edit_text_view_eye for the message.
    missingId: {
      id = R.id.error_label;
      TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = R.id.input_edit_text_view_edit;
      TextInputEditText inputEditTextViewEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEditTextViewEdit == null) {
        break missingId;
      }

      id = R.id.input_edit_text_view_eye;
      ImageView inputEditTextViewEye = ViewBindings.findChildViewById(rootView, id);
      if (inputEditTextViewEye == null) {
        break missingId;
      }

      id = R.id.input_edit_text_view_layout;
      TextInputLayout inputEditTextViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputEditTextViewLayout == null) {
        break missingId;
      }

      // Child lookups do not cover the root itself, so it is taken by cast. A root of another type
      // throws ClassCastException.
      ConstraintLayout inputEditTextViewRoot = (ConstraintLayout) rootView;

      return new InputEditTextViewBinding((ConstraintLayout) rootView, errorLabel,
          inputEditTextViewEdit, inputEditTextViewEye, inputEditTextViewLayout,
          inputEditTextViewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
