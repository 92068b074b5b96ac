/*
 * Binds the separator layout, which has one required child view found by id inside a LinearLayout
 * root, created through inflate or bound to an existing view with bind.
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

public final class ViewSeparatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View modMultimenuNormalTint;

  private ViewSeparatorBinding(@NonNull LinearLayout rootView,
      @NonNull View modMultimenuNormalTint) {
    this.rootView = rootView;
    this.modMultimenuNormalTint = modMultimenuNormalTint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout params without attaching, so
    // addView runs only when requested. A null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.view_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSeparatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mod_multimenu_normal_tint;
      View modMultimenuNormalTint = ViewBindings.findChildViewById(rootView, id);
      if (modMultimenuNormalTint == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ViewSeparatorBinding((LinearLayout) rootView, modMultimenuNormalTint);
    }
    // Reached only when the single lookup returns null; the resource name of the id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
