/*
 * Binds the camera-permission dialog, a LinearLayout holding an info text and two buttons, cancel
 * and go-to-settings. Either inflate overload inflates the layout and hands its root to bind. Bind
 * resolves the three children in a fixed order and throws on the first one missing, so a returned
 * binding always has every field set.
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

public final class DialogNoCameraPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogNoCameraPermissionCancel;

  @NonNull
  public final Button dialogNoCameraPermissionGoSettings;

  @NonNull
  public final TextView dialogNoCameraPermissionInfo;

  /**
   * Reached only from bind after all three lookups succeed, so every field is non-null.
   */
  private DialogNoCameraPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogNoCameraPermissionCancel,
      @NonNull Button dialogNoCameraPermissionGoSettings,
      @NonNull TextView dialogNoCameraPermissionInfo) {
    this.rootView = rootView;
    this.dialogNoCameraPermissionCancel = dialogNoCameraPermissionCancel;
    this.dialogNoCameraPermissionGoSettings = dialogNoCameraPermissionGoSettings;
    this.dialogNoCameraPermissionInfo = dialogNoCameraPermissionInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoCameraPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The third argument to LayoutInflater.inflate is always false, and attaching is done by addView
   * afterwards. Passing true with a null parent therefore fails at that call.
   */
  @NonNull
  public static DialogNoCameraPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_no_camera_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoCameraPermissionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup leaves this block early with id naming that view. Since cancel is checked
    // first, a layout lacking all three buttons and texts reports the cancel button.
    missingId: {
      id = R.id.dialog_no_camera_permission_cancel;
      Button dialogNoCameraPermissionCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoCameraPermissionCancel == null) {
        break missingId;
      }

      id = R.id.dialog_no_camera_permission_go_settings;
      Button dialogNoCameraPermissionGoSettings = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoCameraPermissionGoSettings == null) {
        break missingId;
      }

      id = R.id.dialog_no_camera_permission_info;
      TextView dialogNoCameraPermissionInfo = ViewBindings.findChildViewById(rootView, id);
      if (dialogNoCameraPermissionInfo == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a LinearLayout.
      return new DialogNoCameraPermissionBinding((LinearLayout) rootView,
          dialogNoCameraPermissionCancel, dialogNoCameraPermissionGoSettings,
          dialogNoCameraPermissionInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
