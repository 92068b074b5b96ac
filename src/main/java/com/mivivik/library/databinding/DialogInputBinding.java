/*
 * Binds the dialog_input layout under a LinearLayout root to an EditText, a negative button and a
 * title. The inflate methods hand the inflated root to bind, which looks up the three ids in
 * order. bind builds the binding only if all three are found, and otherwise throws a
 * NullPointerException naming the first id that is missing.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText lInput;

  @NonNull
  public final Button lNegative;

  @NonNull
  public final TextView lTitle;

  /**
   * Reached only from bind, after all three views have passed the null check.
   */
  private DialogInputBinding(@NonNull LinearLayout rootView, @NonNull EditText lInput,
      @NonNull Button lNegative, @NonNull TextView lTitle) {
    this.rootView = rootView;
    this.lInput = lInput;
    this.lNegative = lNegative;
    this.lTitle = lTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a null parent with no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent only for layout parameters lets attaching stay under the caller's control.
    // A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so the error can name the missing one.
    int id;
    // The order is l_input, then l_negative, then l_title. If, say, both l_negative and l_title
    // are absent, the message names l_negative.
    missingId: {
      id = R.id.l_input;
      EditText lInput = ViewBindings.findChildViewById(rootView, id);
      if (lInput == null) {
        break missingId;
      }

      id = R.id.l_negative;
      Button lNegative = ViewBindings.findChildViewById(rootView, id);
      if (lNegative == null) {
        break missingId;
      }

      id = R.id.l_title;
      TextView lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogInputBinding((LinearLayout) rootView, lInput, lNegative, lTitle);
    }
    // Only a break leads here, so id is the one whose view returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
