/*
 * Binds the dialog_app_update layout: a LinearLayoutCompat root holding an AppCompatButton and an
 * AppCompatTextView. inflate creates the tree and passes its root to bind, which returns a binding
 * only when both ids are found and otherwise throws naming the first one missing.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton dialogAppUpdateGoToStore;

  @NonNull
  public final AppCompatTextView dialogAppUpdateMessage;

  /**
   * Private, so every instance passes bind's checks first.
   */
  private DialogAppUpdateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton dialogAppUpdateGoToStore,
      @NonNull AppCompatTextView dialogAppUpdateMessage) {
    this.rootView = rootView;
    this.dialogAppUpdateGoToStore = dialogAppUpdateGoToStore;
    this.dialogAppUpdateMessage = dialogAppUpdateMessage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root, not the parent; the
    // optional addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The button is checked before the message, so if both are absent only
    // dialog_app_update_go_to_store is reported.
    missingId: {
      id = R.id.dialog_app_update_go_to_store;
      AppCompatButton dialogAppUpdateGoToStore = ViewBindings.findChildViewById(rootView, id);
      if (dialogAppUpdateGoToStore == null) {
        break missingId;
      }

      id = R.id.dialog_app_update_message;
      AppCompatTextView dialogAppUpdateMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogAppUpdateMessage == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is given a view that is not a
      // LinearLayoutCompat.
      return new DialogAppUpdateBinding((LinearLayoutCompat) rootView, dialogAppUpdateGoToStore,
          dialogAppUpdateMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
