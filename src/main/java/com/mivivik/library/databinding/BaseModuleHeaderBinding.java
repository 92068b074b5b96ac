/*
 * Binds the base_module_header layout, whose LinearLayout root doubles as lHeaderContainer,
 * together with an image, a subtitle and a title found by ID. inflate creates the views and
 * delegates to bind, which throws NullPointerException naming the first missing child.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class BaseModuleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final LinearLayout lHeaderContainer;

  @NonNull
  public final ImageView lImage;

  @NonNull
  public final TextView lSubTitle;

  @NonNull
  public final TextView lTitle;

  private BaseModuleHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lHeaderContainer, @NonNull ImageView lImage,
      @NonNull TextView lSubTitle, @NonNull TextView lTitle) {
    this.rootView = rootView;
    this.lHeaderContainer = lHeaderContainer;
    this.lImage = lImage;
    this.lSubTitle = lSubTitle;
    this.lTitle = lTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseModuleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseModuleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as the header itself rather than parent; a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.base_module_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseModuleHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root without a lookup, so it has no missing-ID check; a root that is not a
      // LinearLayout throws ClassCastException before any child is searched.
      LinearLayout lHeaderContainer = (LinearLayout) rootView;

      id = R.id.l_image;
      ImageView lImage = ViewBindings.findChildViewById(rootView, id);
      if (lImage == null) {
        break missingId;
      }

      id = R.id.l_sub_title;
      TextView lSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (lSubTitle == null) {
        break missingId;
      }

      id = R.id.l_title;
      TextView lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as lHeaderContainer.
      return new BaseModuleHeaderBinding(lHeaderContainer, lHeaderContainer, lImage, lSubTitle,
          lTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
