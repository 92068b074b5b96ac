/*
 * Holds typed references to the six child views of a promotion layout whose root is a
 * RelativeLayout. Callers either inflate the layout through an inflate method or pass an already
 * inflated view to bind, and both routes end in bind. bind looks up each child by id and builds
 * the holder only when all of them are found. The fields are final and set once in the private
 * constructor, so a binding always points into one fixed view tree.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateVertical9Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView markedImg;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView promotionDescription;

  @NonNull
  public final TextView promotionTypeLabel;

  @NonNull
  public final LinearLayout templateVertical9Item;

  @NonNull
  public final TextView validFromTo;

  private TemplateVertical9Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView markedImg, @NonNull TextView productName,
      @NonNull TextView promotionDescription, @NonNull TextView promotionTypeLabel,
      @NonNull LinearLayout templateVertical9Item, @NonNull TextView validFromTo) {
    this.rootView = rootView;
    this.markedImg = markedImg;
    this.productName = productName;
    this.promotionDescription = promotionDescription;
    this.promotionTypeLabel = promotionTypeLabel;
    this.templateVertical9Item = templateVertical9Item;
    this.validFromTo = validFromTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateVertical9Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container until a caller adds it to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateVertical9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply LayoutParams while the
    // inflated root itself is returned. The view is then added by hand, so bind still gets the
    // layout root rather than the parent. If attachToParent is true and parent is null, addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.template_vertical_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateVertical9Binding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break out of this block leaves id naming the first
    // child that was not found. For example, if marked_img is present but product_name is missing,
    // the exception names product_name and the later ids are never checked.
    missingId: {
      id = R.id.marked_img;
      ImageView markedImg = ViewBindings.findChildViewById(rootView, id);
      if (markedImg == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.promotion_description;
      TextView promotionDescription = ViewBindings.findChildViewById(rootView, id);
      if (promotionDescription == null) {
        break missingId;
      }

      id = R.id.promotion_type_label;
      TextView promotionTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (promotionTypeLabel == null) {
        break missingId;
      }

      id = R.id.template_vertical_9_item;
      LinearLayout templateVertical9Item = ViewBindings.findChildViewById(rootView, id);
      if (templateVertical9Item == null) {
        break missingId;
      }

      id = R.id.valid_from_to;
      TextView validFromTo = ViewBindings.findChildViewById(rootView, id);
      if (validFromTo == null) {
        break missingId;
      }

      // This point is reached only after all six lookups succeed. The cast still requires rootView
      // to be a RelativeLayout, and any other root type throws ClassCastException.
      return new TemplateVertical9Binding((RelativeLayout) rootView, markedImg, productName,
          promotionDescription, promotionTypeLabel, templateVertical9Item, validFromTo);
    }
    // Turns the saved int id into its resource name, in the package:type/entry form that
    // Resources.getResourceName returns, so the message shows a readable name instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
