/*
 * Binds template_product_without_photo_2, a LinearLayout root that contains a top_bar view whose
 * contents are bound through TemplateProductTopBinding. inflate builds the tree and calls bind,
 * which finds top_bar, binds it as a nested binding and returns an instance exposing it as topBar.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateProductWithoutPhoto2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TemplateProductTopBinding topBar;

  private TemplateProductWithoutPhoto2Binding(@NonNull LinearLayout rootView,
      @NonNull TemplateProductTopBinding topBar) {
    this.rootView = rootView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateProductWithoutPhoto2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateProductWithoutPhoto2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_product_without_photo_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateProductWithoutPhoto2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below names the missing one.
    int id;
    missingId: {
      id = R.id.top_bar;
      // Looked up as a plain View because it is bound as a whole below, not used directly.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // TemplateProductTopBinding.bind throws its own NullPointerException if l_price,
      // l_price_label or l_title is missing under top_bar, and it needs top_bar to be a
      // LinearLayout. That error escapes here rather than going to the missing-id message below.
      TemplateProductTopBinding binding_topBar = TemplateProductTopBinding.bind(topBar);

      return new TemplateProductWithoutPhoto2Binding((LinearLayout) rootView, binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
