/*
 * Binds the navigation-bar layout with six FrameLayout button slots under a LinearLayout root. The
 * two inflate overloads inflate that layout and hand the root to bind. Bind resolves slots 1
 * through 6 in order and returns a binding only when every one is present. Each public field is
 * final and set once in the private constructor, so instances are built only through bind.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateNavigationBar2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout lButtonContainer1;

  @NonNull
  public final FrameLayout lButtonContainer2;

  @NonNull
  public final FrameLayout lButtonContainer3;

  @NonNull
  public final FrameLayout lButtonContainer4;

  @NonNull
  public final FrameLayout lButtonContainer5;

  @NonNull
  public final FrameLayout lButtonContainer6;

  private TemplateNavigationBar2Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout lButtonContainer1, @NonNull FrameLayout lButtonContainer2,
      @NonNull FrameLayout lButtonContainer3, @NonNull FrameLayout lButtonContainer4,
      @NonNull FrameLayout lButtonContainer5, @NonNull FrameLayout lButtonContainer6) {
    this.rootView = rootView;
    this.lButtonContainer1 = lButtonContainer1;
    this.lButtonContainer2 = lButtonContainer2;
    this.lButtonContainer3 = lButtonContainer3;
    this.lButtonContainer4 = lButtonContainer4;
    this.lButtonContainer5 = lButtonContainer5;
    this.lButtonContainer6 = lButtonContainer6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateNavigationBar2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNavigationBar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done separately below, so the
    // inflater never adds the view itself.
    View root = inflater.inflate(R.layout.template_navigation_bar_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNavigationBar2Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    // Everything inside this block runs until the first null lookup; the break then jumps over the
    // return straight to the throw.
    missingId: {
      id = R.id.l_button_container_1;
      FrameLayout lButtonContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (lButtonContainer1 == null) {
        break missingId;
      }

      id = R.id.l_button_container_2;
      FrameLayout lButtonContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (lButtonContainer2 == null) {
        break missingId;
      }

      id = R.id.l_button_container_3;
      FrameLayout lButtonContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (lButtonContainer3 == null) {
        break missingId;
      }

      id = R.id.l_button_container_4;
      FrameLayout lButtonContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (lButtonContainer4 == null) {
        break missingId;
      }

      // Worked case: with slots 1 to 4 present and slot 5 absent, id is R.id.l_button_container_5
      // when the break fires. Slot 6 is never searched, and the message names slot 5.
      id = R.id.l_button_container_5;
      FrameLayout lButtonContainer5 = ViewBindings.findChildViewById(rootView, id);
      if (lButtonContainer5 == null) {
        break missingId;
      }

      id = R.id.l_button_container_6;
      FrameLayout lButtonContainer6 = ViewBindings.findChildViewById(rootView, id);
      if (lButtonContainer6 == null) {
        break missingId;
      }

      // Reached only when all six slots were found, so every field of the new binding is non-null;
      // the cast needs the root to be a LinearLayout.
      return new TemplateNavigationBar2Binding((LinearLayout) rootView, lButtonContainer1,
          lButtonContainer2, lButtonContainer3, lButtonContainer4, lButtonContainer5,
          lButtonContainer6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
