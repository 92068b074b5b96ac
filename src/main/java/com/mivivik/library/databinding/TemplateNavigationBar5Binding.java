/*
 * Binds the navigation-bar layout whose LinearLayout root holds a single FrameLayout button slot.
 * With only one lookup, bind checks it directly and throws at once, instead of using a labeled
 * block to carry the failing id.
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

public final class TemplateNavigationBar5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout lButtonContainer1;

  private TemplateNavigationBar5Binding(@NonNull LinearLayout rootView,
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
  public static TemplateNavigationBar5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNavigationBar5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the step below and makes inflate return the layout root itself,
    // the view bind casts and searches.
    View root = inflater.inflate(R.layout.template_navigation_bar_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNavigationBar5Binding bind(@NonNull View rootView) {
    int id = R.id.l_button_container_1;
    FrameLayout lButtonContainer1 = ViewBindings.findChildViewById(rootView, id);
    if (lButtonContainer1 == null) {
      // Converts the numeric id into its package:type/entry resource name, so the exception says
      // which view the layout lacks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs the inflated root to be a LinearLayout.
    return new TemplateNavigationBar5Binding((LinearLayout) rootView, lButtonContainer1);
  }
}
