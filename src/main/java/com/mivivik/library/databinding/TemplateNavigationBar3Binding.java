/*
 * Binds the navigation-bar layout holding five FrameLayout button slots inside a LinearLayout
 * root. Inflation always finishes in bind, which checks the slots in numeric order. Bind either
 * constructs the binding or throws a NullPointerException naming the first slot that is missing.
 * After construction the binding only hands out the stored references.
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

public final class TemplateNavigationBar3Binding implements ViewBinding {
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

  private TemplateNavigationBar3Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout lButtonContainer1, @NonNull FrameLayout lButtonContainer2,
      @NonNull FrameLayout lButtonContainer3, @NonNull FrameLayout lButtonContainer4,
      @NonNull FrameLayout lButtonContainer5) {
    this.rootView = rootView;
    this.lButtonContainer1 = lButtonContainer1;
    this.lButtonContainer2 = lButtonContainer2;
    this.lButtonContainer3 = lButtonContainer3;
    this.lButtonContainer4 = lButtonContainer4;
    this.lButtonContainer5 = lButtonContainer5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateNavigationBar3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout attributes from XML are not converted to layout
    // params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNavigationBar3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than the parent, which is the view
    // bind casts and searches.
    View root = inflater.inflate(R.layout.template_navigation_bar_3, parent, false);
    if (attachToParent) {
      // parent is not checked for null before this call, so requesting attachment without a parent
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNavigationBar3Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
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

      // Last lookup; reaching it means slots 1 to 4 exist, and a miss here leaves id as
      // R.id.l_button_container_5 for the message.
      id = R.id.l_button_container_5;
      FrameLayout lButtonContainer5 = ViewBindings.findChildViewById(rootView, id);
      if (lButtonContainer5 == null) {
        break missingId;
      }

      return new TemplateNavigationBar3Binding((LinearLayout) rootView, lButtonContainer1,
          lButtonContainer2, lButtonContainer3, lButtonContainer4, lButtonContainer5);
    }
    // Resolves id, the last value assigned before the break, to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
