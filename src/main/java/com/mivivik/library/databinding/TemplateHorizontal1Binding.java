/*
 * Holds typed references to the views of the template_horizontal_1 layout: a LinearLayout root and
 * one image child. Both inflate methods build the tree and pass it to bind, which looks up the
 * child, casts the root and constructs the holder; bind also works on a tree inflated elsewhere.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateHorizontal1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lImage;

  private TemplateHorizontal1Binding(@NonNull LinearLayout rootView, @NonNull ImageView lImage) {
    this.rootView = rootView;
    this.lImage = lImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateHorizontal1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent to build layout params for the root
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateHorizontal1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below, so a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.template_horizontal_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateHorizontal1Binding bind(@NonNull View rootView) {
    // Every view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.l_image;
      ImageView lImage = ViewBindings.findChildViewById(rootView, id);
      if (lImage == null) {
        break missingId;
      }

      return new TemplateHorizontal1Binding((LinearLayout) rootView, lImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
