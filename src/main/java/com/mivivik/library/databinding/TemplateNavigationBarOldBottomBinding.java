/*
 * Binds the template_navigation_bar_old_bottom layout: a LinearLayout root with five FrameLayout
 * slots, lButtonContainer1 to lButtonContainer5. The inflate overloads create the tree and pass it
 * to bind. bind checks the slots in ascending order and either returns a binding holding all five
 * or throws for the first one it cannot find. Because every field is final and non-null, code
 * holding a binding can use any slot without further checks.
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

public final class TemplateNavigationBarOldBottomBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to LinearLayout; getRoot exposes exactly this object.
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

  private TemplateNavigationBarOldBottomBinding(@NonNull LinearLayout rootView,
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
  public static TemplateNavigationBarOldBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // This shorthand inflates detached with no parent, so any attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNavigationBarOldBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below instead of by the inflater, so that the value passed to bind
    // is always the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.template_navigation_bar_old_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNavigationBarOldBottomBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id still in "id".
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so a break leaves id set to the view that
      // failed. Later ids in the list are not touched.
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

      // All five slots were found when this line runs. If the root is some other ViewGroup type
      // than LinearLayout, this cast throws ClassCastException.
      return new TemplateNavigationBarOldBottomBinding((LinearLayout) rootView, lButtonContainer1,
          lButtonContainer2, lButtonContainer3, lButtonContainer4, lButtonContainer5);
    }
    // The numeric id is resolved to its resource name so the NullPointerException names the absent
    // slot rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
