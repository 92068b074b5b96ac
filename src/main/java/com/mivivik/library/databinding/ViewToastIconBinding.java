/*
 * Binds a toast-style layout whose RelativeLayout root holds a message text, a close button image
 * and an icon container with an exclamation image. inflate creates the tree and hands it to bind.
 * bind checks four children by id and returns a holder whose root is exposed twice, through
 * getRoot and through fragmentLoginCustomToastLayout.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewToastIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView; the two references are never different.
   */
  @NonNull
  public final RelativeLayout fragmentLoginCustomToastLayout;

  @NonNull
  public final TextView fragmentLoginToastMessageText;

  @NonNull
  public final ImageView snackbarCloseButton;

  @NonNull
  public final RelativeLayout viewToastIconContainer;

  @NonNull
  public final ImageView viewToastIconExclamation;

  private ViewToastIconBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentLoginCustomToastLayout,
      @NonNull TextView fragmentLoginToastMessageText, @NonNull ImageView snackbarCloseButton,
      @NonNull RelativeLayout viewToastIconContainer,
      @NonNull ImageView viewToastIconExclamation) {
    this.rootView = rootView;
    this.fragmentLoginCustomToastLayout = fragmentLoginCustomToastLayout;
    this.fragmentLoginToastMessageText = fragmentLoginToastMessageText;
    this.snackbarCloseButton = snackbarCloseButton;
    this.viewToastIconContainer = viewToastIconContainer;
    this.viewToastIconExclamation = viewToastIconExclamation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToastIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToastIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching gives the root the parent's layout params. The
    // explicit addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_toast_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToastIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself doubles as the custom toast layout.
      RelativeLayout fragmentLoginCustomToastLayout = (RelativeLayout) rootView;

      // Only four ids are searched; the custom toast layout needs no lookup because it is the
      // root.
      id = R.id.fragment_login_toast_message_text;
      TextView fragmentLoginToastMessageText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginToastMessageText == null) {
        break missingId;
      }

      id = R.id.snackbar_close_button;
      ImageView snackbarCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (snackbarCloseButton == null) {
        break missingId;
      }

      id = R.id.view_toast_icon_container;
      RelativeLayout viewToastIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewToastIconContainer == null) {
        break missingId;
      }

      id = R.id.view_toast_icon_exclamation;
      ImageView viewToastIconExclamation = ViewBindings.findChildViewById(rootView, id);
      if (viewToastIconExclamation == null) {
        break missingId;
      }

      return new ViewToastIconBinding((RelativeLayout) rootView, fragmentLoginCustomToastLayout,
          fragmentLoginToastMessageText, snackbarCloseButton, viewToastIconContainer,
          viewToastIconExclamation);
    }
    // id holds the last id assigned before the break, so it names the first of the four children
    // found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
