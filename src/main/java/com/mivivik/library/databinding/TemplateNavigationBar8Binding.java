/*
 * Binds the navigation-bar layout whose LinearLayout root holds a RelativeLayout draftField, four
 * FrameLayout button slots and a separator View. inflate passes the root to bind, which resolves
 * the six children in a fixed order, draftField first and separator last. Bind builds the binding
 * only when all six exist, and the private constructor stores them in final fields that are never
 * changed afterward.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateNavigationBar8Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id among the root's descendants, so it is a separate view from getRoot().
   */
  @NonNull
  public final RelativeLayout draftField;

  @NonNull
  public final FrameLayout lButtonContainer1;

  @NonNull
  public final FrameLayout lButtonContainer2;

  @NonNull
  public final FrameLayout lButtonContainer3;

  @NonNull
  public final FrameLayout lButtonContainer4;

  @NonNull
  public final View separator;

  private TemplateNavigationBar8Binding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout draftField, @NonNull FrameLayout lButtonContainer1,
      @NonNull FrameLayout lButtonContainer2, @NonNull FrameLayout lButtonContainer3,
      @NonNull FrameLayout lButtonContainer4, @NonNull View separator) {
    this.rootView = rootView;
    this.draftField = draftField;
    this.lButtonContainer1 = lButtonContainer1;
    this.lButtonContainer2 = lButtonContainer2;
    this.lButtonContainer3 = lButtonContainer3;
    this.lButtonContainer4 = lButtonContainer4;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateNavigationBar8Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params, and the
    // view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNavigationBar8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_navigation_bar_8, parent, false);
    if (attachToParent) {
      // Attaching after inflation requires a non-null parent; with parent null and attachToParent
      // true, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNavigationBar8Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    // Lookup order decides which id the message names: if draftField is missing along with any
    // slot, draftField is reported, because the block is left at the first null.
    missingId: {
      id = R.id.draft_field;
      RelativeLayout draftField = ViewBindings.findChildViewById(rootView, id);
      if (draftField == null) {
        break missingId;
      }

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

      // Worked case: draftField and all four slots are found but no separator, which leaves id as
      // R.id.separator, so the exception names the separator.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Only here are all six references non-null; the cast requires the root to be a
      // LinearLayout.
      return new TemplateNavigationBar8Binding((LinearLayout) rootView, draftField,
          lButtonContainer1, lButtonContainer2, lButtonContainer3, lButtonContainer4, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
