/*
 * Binds template_navbar_0_button_orange, a layout whose root is itself a Button, so bind does no
 * child lookups: it checks the root for null, casts it, and stores it as both the root and
 * lButton.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.R;

public final class TemplateNavbar0ButtonOrangeBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  /**
   * The same object as rootView, so changes made through lButton show on the view getRoot returns.
   */
  @NonNull
  public final Button lButton;

  private TemplateNavbar0ButtonOrangeBinding(@NonNull Button rootView, @NonNull Button lButton) {
    this.rootView = rootView;
    this.lButton = lButton;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateNavbar0ButtonOrangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNavbar0ButtonOrangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_navbar_0_button_orange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNavbar0ButtonOrangeBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass the cast silently and yield a binding whose fields are
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a Button.
    Button lButton = (Button) rootView;

    return new TemplateNavbar0ButtonOrangeBinding((Button) rootView, lButton);
  }
}
