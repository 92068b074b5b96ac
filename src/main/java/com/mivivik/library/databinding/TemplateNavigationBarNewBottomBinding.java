/*
 * Binds the template_navigation_bar_new_bottom layout, whose LinearLayout root holds five
 * FrameLayout slots exposed as lButtonContainer1 to lButtonContainer5. Both inflate overloads
 * funnel into bind. bind looks the slots up in numeric order beneath the root and returns a
 * binding only when every one exists; otherwise it throws, naming the first absent id. The fields
 * are final and set once in the private constructor, so a binding always refers to the views of
 * the one tree it was built from.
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

public final class TemplateNavigationBarNewBottomBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to LinearLayout, and getRoot returns it as is.
   */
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

  private TemplateNavigationBarNewBottomBinding(@NonNull LinearLayout rootView,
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
  public static TemplateNavigationBarNewBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNavigationBarNewBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, because LayoutInflater returns the parent rather
    // than the new root when asked to attach. bind needs the root itself.
    View root = inflater.inflate(R.layout.template_navigation_bar_new_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNavigationBarNewBottomBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in "id".
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches below the given view but not the view itself, so
      // each slot must be a descendant of the LinearLayout.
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

      id = R.id.l_button_container_5;
      FrameLayout lButtonContainer5 = ViewBindings.findChildViewById(rootView, id);
      if (lButtonContainer5 == null) {
        break missingId;
      }

      return new TemplateNavigationBarNewBottomBinding((LinearLayout) rootView, lButtonContainer1,
          lButtonContainer2, lButtonContainer3, lButtonContainer4, lButtonContainer5);
    }
    // getResourceName turns the numeric id into its full resource name for the message. If slots 1
    // to 3 exist but slot 4 does not, the text ends with l_button_container_4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
