/*
 * Binds the template_product_detail layout, a FrameLayout root with two text views, lKey and
 * lValue. inflate builds the tree and delegates to bind, which finds both children by id. If
 * either is missing, bind throws a NullPointerException whose message carries the resource name of
 * that id, so a layout lacking l_key or l_value fails here rather than later at use.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateProductDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView lKey;

  @NonNull
  public final TextView lValue;

  private TemplateProductDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView lKey,
      @NonNull TextView lValue) {
    this.rootView = rootView;
    this.lKey = lKey;
    this.lValue = lValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_product_detail, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent is required whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateProductDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below names the missing one.
    int id;
    missingId: {
      id = R.id.l_key;
      TextView lKey = ViewBindings.findChildViewById(rootView, id);
      if (lKey == null) {
        break missingId;
      }

      id = R.id.l_value;
      TextView lValue = ViewBindings.findChildViewById(rootView, id);
      if (lValue == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new TemplateProductDetailBinding((FrameLayout) rootView, lKey, lValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
