/*
 * Binds the dialog shown when location is off: an info text and cancel and go-to-settings buttons
 * inside a LinearLayout. Inflating feeds the root to bind, which either returns a binding with all
 * three children found or throws naming the first one missing.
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

public final class DialogNoGpsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogNoGpsCancel;

  @NonNull
  public final Button dialogNoGpsGoSettings;

  @NonNull
  public final TextView dialogNoGpsInfo;

  private DialogNoGpsBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogNoGpsCancel, @NonNull Button dialogNoGpsGoSettings,
      @NonNull TextView dialogNoGpsInfo) {
    this.rootView = rootView;
    this.dialogNoGpsCancel = dialogNoGpsCancel;
    this.dialogNoGpsGoSettings = dialogNoGpsGoSettings;
    this.dialogNoGpsInfo = dialogNoGpsInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is used twice: once for layout parameters during inflation
   * and once as the target of addView, so it must be non-null.
   */
  @NonNull
  public static DialogNoGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_no_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoGpsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run cancel, settings, info; on the first null, the break lands after the block and
    // id holds that view's ID for the message.
    missingId: {
      id = R.id.dialog_no_gps_cancel;
      Button dialogNoGpsCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoGpsCancel == null) {
        break missingId;
      }

      id = R.id.dialog_no_gps_go_settings;
      Button dialogNoGpsGoSettings = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoGpsGoSettings == null) {
        break missingId;
      }

      id = R.id.dialog_no_gps_info;
      TextView dialogNoGpsInfo = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoGpsInfo == null) {
        break missingId;
      }

      // All lookups have succeeded by this point; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new DialogNoGpsBinding((LinearLayout) rootView, dialogNoGpsCancel,
          dialogNoGpsGoSettings, dialogNoGpsInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
