/*
 * Binds template_product_without_photo_1 and exposes only its LinearLayout root, with no child
 * view fields. inflate builds the tree and passes it to bind, which checks for null and casts.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivivik.library.R;

public final class TemplateProductWithoutPhoto1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TemplateProductWithoutPhoto1Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateProductWithoutPhoto1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateProductWithoutPhoto1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_product_without_photo_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateProductWithoutPhoto1Binding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new TemplateProductWithoutPhoto1Binding((LinearLayout) rootView);
  }
}
