/*
 * Binds the navigation-bar layout with two FrameLayout button slots under a LinearLayout root.
 * Both inflate overloads pass the inflated root to bind, which requires both slots and returns an
 * immutable binding holding them.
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

public final class TemplateNavigationBar4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout lButtonContainer1;

  @NonNull
  public final FrameLayout lButtonContainer2;

  private TemplateNavigationBar4Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout lButtonContainer1, @NonNull FrameLayout lButtonContainer2) {
    this.rootView = rootView;
    this.lButtonContainer1 = lButtonContainer1;
    this.lButtonContainer2 = lButtonContainer2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateNavigationBar4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNavigationBar4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and makes it return the layout's own root,
    // which bind needs; attaching is left to the check below.
    View root = inflater.inflate(R.layout.template_navigation_bar_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNavigationBar4Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    // Two lookups in order: if slot 1 is missing, the search stops with id on it and slot 2 is
    // never checked, so slot 2 can be reported only when slot 1 exists.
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

      // The cast requires a LinearLayout root; another root type throws ClassCastException even
      // after both lookups succeeded.
      return new TemplateNavigationBar4Binding((LinearLayout) rootView, lButtonContainer1,
          lButtonContainer2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
