/*
 * Binds one inflated layout to typed fields: a RelativeLayout root and the ImageButton found under
 * it. Both inflate overloads end in bind, which looks the button up and throws if it is absent.
 * Otherwise bind wraps root and button in an immutable instance, so a caller holding one needs no
 * null check of its own.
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

public final class TemplateNavbar1ButtonImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton lImage;

  private TemplateNavbar1ButtonImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton lImage) {
    this.rootView = rootView;
    this.lImage = lImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateNavbar1ButtonImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNavbar1ButtonImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while parent still supplies layout params.
    // The addView below attaches only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.template_navbar_1_button_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNavbar1ButtonImageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.l_image;
      ImageButton lImage = ViewBindings.findChildViewById(rootView, id);
      if (lImage == null) {
        break missingId;
      }

      // Reached only once the button was found; the cast requires the root to be a RelativeLayout.
      return new TemplateNavbar1ButtonImageBinding((RelativeLayout) rootView, lImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
