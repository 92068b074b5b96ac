/*
 * Binds the navigation-bar layout whose LinearLayout root carries four FrameLayout button slots.
 * Inflation goes through bind, which looks the slots up one by one and throws at the first one
 * missing. Unlike the slots, draftField is not searched for: it is the root view itself, so
 * draftField and getRoot() return the same object.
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

public final class TemplateNavigationBar1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout draftField;

  @NonNull
  public final FrameLayout lButtonContainer1;

  @NonNull
  public final FrameLayout lButtonContainer2;

  @NonNull
  public final FrameLayout lButtonContainer3;

  @NonNull
  public final FrameLayout lButtonContainer4;

  private TemplateNavigationBar1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout draftField, @NonNull FrameLayout lButtonContainer1,
      @NonNull FrameLayout lButtonContainer2, @NonNull FrameLayout lButtonContainer3,
      @NonNull FrameLayout lButtonContainer4) {
    this.rootView = rootView;
    this.draftField = draftField;
    this.lButtonContainer1 = lButtonContainer1;
    this.lButtonContainer2 = lButtonContainer2;
    this.lButtonContainer3 = lButtonContainer3;
    this.lButtonContainer4 = lButtonContainer4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateNavigationBar1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNavigationBar1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_navigation_bar_1, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation and only on request; parent must be non-null here or
      // addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNavigationBar1Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    missingId: {
      // Taken from the root rather than looked up, so this step cannot come back null;
      // findChildViewById searches only the root's descendants, not the root.
      LinearLayout draftField = (LinearLayout) rootView;

      // The first slot checked; if it is missing, id keeps R.id.l_button_container_1 and the three
      // later lookups are skipped.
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

      // The cast matches the one used for draftField above, so a root that is not a LinearLayout
      // has already failed there with ClassCastException.
      return new TemplateNavigationBar1Binding((LinearLayout) rootView, draftField,
          lButtonContainer1, lButtonContainer2, lButtonContainer3, lButtonContainer4);
    }
    // getResourceName turns the numeric id into its package:type/entry name, e.g. one ending in
    // id/l_button_container_3, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
