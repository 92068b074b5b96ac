/*
 * Binds template_navbar_0_button, a RelativeLayout root with an image button and an auto-resizing
 * title. The inflate overloads create the tree and delegate to bind. bind resolves l_image and
 * then l_title, and returns a holder only when both are found, otherwise it throws naming the
 * first missing id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;
import com.mivivik.library.Utility.AutoResizeTextView;

public final class TemplateNavbar0ButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton lImage;

  /**
   * The project's AutoResizeTextView rather than a plain TextView; a mismatched class under
   * l_title makes bind throw ClassCastException.
   */
  @NonNull
  public final AutoResizeTextView lTitle;

  private TemplateNavbar0ButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton lImage, @NonNull AutoResizeTextView lTitle) {
    this.rootView = rootView;
    this.lImage = lImage;
    this.lTitle = lTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateNavbar0ButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNavbar0ButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached below only on request, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.template_navbar_0_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNavbar0ButtonBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view is reported by name.
    int id;
    missingId: {
      // l_image is checked before l_title, so when both are missing the message names l_image.
      id = R.id.l_image;
      ImageButton lImage = ViewBindings.findChildViewById(rootView, id);
      if (lImage == null) {
        break missingId;
      }

      id = R.id.l_title;
      AutoResizeTextView lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a RelativeLayout.
      return new TemplateNavbar0ButtonBinding((RelativeLayout) rootView, lImage, lTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
