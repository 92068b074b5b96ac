/*
 * Binds the navigation-bar layout that wraps one FrameLayout button slot in a LinearLayout root.
 * inflate builds the views and bind finds the slot. When the slot is absent, bind throws a
 * NullPointerException that names it; otherwise it stores root and slot in final fields.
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

public final class TemplateNavigationBar6Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout lButtonContainer1;

  private TemplateNavigationBar6Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout lButtonContainer1) {
    this.rootView = rootView;
    this.lButtonContainer1 = lButtonContainer1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateNavigationBar6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNavigationBar6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_navigation_bar_6, parent, false);
    if (attachToParent) {
      // Runs only on request and calls parent without a null check, so attaching needs a real
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNavigationBar6Binding bind(@NonNull View rootView) {
    // A single required lookup needs no labeled block: the failure is handled right where the null
    // is seen.
    int id = R.id.l_button_container_1;
    FrameLayout lButtonContainer1 = ViewBindings.findChildViewById(rootView, id);
    if (lButtonContainer1 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the inflated root is a LinearLayout; any other type throws
    // ClassCastException.
    return new TemplateNavigationBar6Binding((LinearLayout) rootView, lButtonContainer1);
  }
}
