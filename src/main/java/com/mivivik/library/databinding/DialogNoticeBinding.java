/*
 * Binds a general notice dialog: a title, a message and positive and negative buttons under a
 * LinearLayout. The inflate overloads produce the root view, and bind resolves the four children
 * in order, failing on the first one absent. The resulting fields are final and non-null, so
 * callers can set text and listeners without null checks.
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

public final class DialogNoticeBinding implements ViewBinding {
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
   * Only bind calls this, after every lookup has returned a view.
   */
  private DialogNoticeBinding(@NonNull LinearLayout rootView, @NonNull TextView lMessage,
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
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is never left to the inflater; the parent is used for layout parameters only, then
   * addView attaches the root when requested.
   */
  @NonNull
  public static DialogNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoticeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The order message, negative, positive, title decides which ID is reported. For example, a
    // layout missing both buttons reports the negative button.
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

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new DialogNoticeBinding((LinearLayout) rootView, lMessage, lNegative, lPositive,
          lTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
