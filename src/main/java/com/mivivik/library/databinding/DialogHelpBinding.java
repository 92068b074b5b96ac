/*
 * Binds the dialog_help layout under a LinearLayout root to a title, a message and two buttons,
 * positive and negative. Inflating ends in bind, which looks up the four ids in turn. It returns a
 * binding only when every lookup is non-null, and otherwise throws a NullPointerException naming
 * the first missing id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class DialogHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lMessage;

  @NonNull
  public final Button lNegative;

  @NonNull
  public final Button lPositive;

  @NonNull
  public final TextView lTitle;

  /**
   * Private, so bind is the only place an instance is made, and it passes only views it has
   * checked for null.
   */
  private DialogHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView lMessage,
      @NonNull Button lNegative, @NonNull Button lPositive, @NonNull TextView lTitle) {
    this.rootView = rootView;
    this.lMessage = lMessage;
    this.lNegative = lNegative;
    this.lPositive = lPositive;
    this.lTitle = lTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root takes its layout parameters from the parent without being
    // added. The manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHelpBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so the error can name the missing one.
    int id;
    // The lookups run in this order: l_message, l_negative, l_positive, then l_title. The first
    // null jumps straight to the throw.
    missingId: {
      id = R.id.l_message;
      TextView lMessage = ViewBindings.findChildViewById(rootView, id);
      if (lMessage == null) {
        break missingId;
      }

      id = R.id.l_negative;
      Button lNegative = ViewBindings.findChildViewById(rootView, id);
      if (lNegative == null) {
        break missingId;
      }

      id = R.id.l_positive;
      Button lPositive = ViewBindings.findChildViewById(rootView, id);
      if (lPositive == null) {
        break missingId;
      }

      id = R.id.l_title;
      TextView lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogHelpBinding((LinearLayout) rootView, lMessage, lNegative, lPositive, lTitle);
    }
    // Reached only after a break, so id still names the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
