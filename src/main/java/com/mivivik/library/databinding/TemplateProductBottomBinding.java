/*
 * Gives typed access to the views of the template_product_bottom layout: a RelativeLayout root
 * with a discount image, a discount label and a legend. Both inflate overloads build the tree from
 * that layout and hand its root to bind. bind looks up each required child by id and stops at the
 * first one absent, throwing a NullPointerException that names it. Otherwise it returns an
 * instance whose final fields point at the found views.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateProductBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView discountImage;

  @NonNull
  public final TextView discountLabel;

  @NonNull
  public final TextView legend;

  private TemplateProductBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView discountImage, @NonNull TextView discountLabel, @NonNull TextView legend) {
    this.rootView = rootView;
    this.discountImage = discountImage;
    this.discountLabel = discountLabel;
    this.legend = legend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateProductBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateProductBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from that container without
    // attaching it. Attaching happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.template_product_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateProductBottomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below names the missing one.
    int id;
    missingId: {
      id = R.id.discount_image;
      ImageView discountImage = ViewBindings.findChildViewById(rootView, id);
      if (discountImage == null) {
        break missingId;
      }

      id = R.id.discount_label;
      TextView discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.legend;
      TextView legend = ViewBindings.findChildViewById(rootView, id);
      if (legend == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RelativeLayout, even when
      // all three children were found.
      return new TemplateProductBottomBinding((RelativeLayout) rootView, discountImage,
          discountLabel, legend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
