/*
 * Binds template_navbar_0_button_title_with_arrow, a ConstraintLayout root holding an image and a
 * title. inflate creates the tree and passes it to bind. bind looks up imageView and l_title
 * beneath the root and throws naming the first missing id; the third field, relativeLayout, is not
 * looked up but is the root itself.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateNavbar0ButtonTitleWithArrowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView lTitle;

  /**
   * Despite its name this is a ConstraintLayout, and it is the same object as rootView, so it can
   * never be missing.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  private TemplateNavbar0ButtonTitleWithArrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView lTitle,
      @NonNull ConstraintLayout relativeLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.lTitle = lTitle;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateNavbar0ButtonTitleWithArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNavbar0ButtonTitleWithArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached below only on request, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.template_navbar_0_button_title_with_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNavbar0ButtonTitleWithArrowBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view is reported by name.
    int id;
    missingId: {
      // imageView is checked before l_title, so when both are absent the message names imageView.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.l_title;
      TextView lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      // The root is reused here instead of a child lookup; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      return new TemplateNavbar0ButtonTitleWithArrowBinding((ConstraintLayout) rootView, imageView,
          lTitle, relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
