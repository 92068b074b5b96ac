/*
 * Gives typed references to the RelativeLayout root of the snackbar_with_button layout and to its
 * two text views, one used as the action and one as the title. Both inflate variants pass the
 * inflated root to bind, which looks up action_button and then l_title. bind throws on the first
 * missing id and otherwise returns the binding.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class SnackbarWithButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a TextView, not a Button, so the layout may use any TextView subclass for this id.
   */
  @NonNull
  public final TextView actionButton;

  @NonNull
  public final TextView lTitle;

  private SnackbarWithButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionButton, @NonNull TextView lTitle) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.lTitle = lTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackbarWithButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackbarWithButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, the returned root is not in any hierarchy, and the caller must
    // add it to a container itself.
    View root = inflater.inflate(R.layout.snackbar_with_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackbarWithButtonBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    // action_button is checked first, so if both ids are missing, the message names action_button.
    missingId: {
      id = R.id.action_button;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.l_title;
      TextView lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after both
      // lookups have succeeded.
      return new SnackbarWithButtonBinding((RelativeLayout) rootView, actionButton, lTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
