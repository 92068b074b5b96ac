/*
 * Binds the navigation-bar layout that holds four FrameLayout button slots and a separator View
 * under a LinearLayout root. The inflate overloads inflate that layout and pass the root to bind.
 * Bind searches for the five children in a fixed order and builds the binding only when all of
 * them exist, and the result holds final references that are never updated after construction.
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

public final class TemplateNavigationBar10Binding implements ViewBinding {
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

  /**
   * Typed as plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View separator;

  private TemplateNavigationBar10Binding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout lButtonContainer1, @NonNull FrameLayout lButtonContainer2,
      @NonNull FrameLayout lButtonContainer3, @NonNull FrameLayout lButtonContainer4,
      @NonNull View separator) {
    this.rootView = rootView;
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
  public static TemplateNavigationBar10Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root's layout_ attributes from XML are not turned
    // into layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNavigationBar10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_navigation_bar_10, parent, false);
    if (attachToParent) {
      // addView runs on parent with no null check, so attachToParent true with a null parent
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNavigationBar10Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so the failure message can name the missing view.
    int id;
    // A null lookup breaks out of this block, skipping the return and landing on the throw below
    // with id still naming the view that failed.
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

      // Searched last: if, say, containers 1 to 4 are found but the separator is not, id holds
      // R.id.separator and the message names it; an earlier miss stops the search before reaching
      // here.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new TemplateNavigationBar10Binding((LinearLayout) rootView, lButtonContainer1,
          lButtonContainer2, lButtonContainer3, lButtonContainer4, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
