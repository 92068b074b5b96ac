/*
 * Gives typed access to the title and message text views of the dialog_progress layout, whose root
 * is a LinearLayout. inflate builds the layout, and bind checks that both views exist before it
 * creates the holder.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lMessage;

  @NonNull
  public final TextView lTitle;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private DialogProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView lMessage,
      @NonNull TextView lTitle) {
    this.rootView = rootView;
    this.lMessage = lMessage;
    this.lTitle = lTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent only on request; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    int id;
    // If l_message is missing, the break skips the l_title lookup, so only the first absent id is
    // reported.
    missingId: {
      id = R.id.l_message;
      TextView lMessage = ViewBindings.findChildViewById(rootView, id);
      if (lMessage == null) {
        break missingId;
      }

      id = R.id.l_title;
      TextView lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogProgressBinding((LinearLayout) rootView, lMessage, lTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
