/*
 * Gives typed references to the views of the predicted_delivery_date_layout layout: a background
 * view, an icon, an inner ConstraintLayout, and a title text and a value text. Both inflate
 * variants inflate the layout and pass its root to bind. bind checks four child ids in order and
 * throws, naming the first one that is missing. The LinearLayout root fills two fields: it is
 * returned by getRoot and is also stored as predictedDeliveryDateContainer. Every field is final,
 * so after bind succeeds the binding keeps pointing at the same view tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class PredictedDeliveryDateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any view class that carries this id satisfies the lookup.
   */
  @NonNull
  public final View addProductsDoesNotReserveBackgroundView;

  @NonNull
  public final ImageView imageView6;

  /**
   * Holds the root itself rather than a separate child, so changes made through this field and
   * through getRoot act on the same view.
   */
  @NonNull
  public final LinearLayout predictedDeliveryDateContainer;

  @NonNull
  public final ConstraintLayout predictedDeliveryDateInnerLayout;

  @NonNull
  public final TextView predictedDeliveryDateTitleTextView;

  @NonNull
  public final TextView predictedDeliveryDateValueTextView;

  private PredictedDeliveryDateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View addProductsDoesNotReserveBackgroundView, @NonNull ImageView imageView6,
      @NonNull LinearLayout predictedDeliveryDateContainer,
      @NonNull ConstraintLayout predictedDeliveryDateInnerLayout,
      @NonNull TextView predictedDeliveryDateTitleTextView,
      @NonNull TextView predictedDeliveryDateValueTextView) {
    // The root and predictedDeliveryDateContainer arrive as the same reference from bind; the
    // constructor stores both without comparing them.
    this.rootView = rootView;
    this.addProductsDoesNotReserveBackgroundView = addProductsDoesNotReserveBackgroundView;
    this.imageView6 = imageView6;
    this.predictedDeliveryDateContainer = predictedDeliveryDateContainer;
    this.predictedDeliveryDateInnerLayout = predictedDeliveryDateInnerLayout;
    this.predictedDeliveryDateTitleTextView = predictedDeliveryDateTitleTextView;
    this.predictedDeliveryDateValueTextView = predictedDeliveryDateValueTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PredictedDeliveryDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PredictedDeliveryDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params, because attach is false; the explicit addView
    // below is the only place the view is attached.
    View root = inflater.inflate(R.layout.predicted_delivery_date_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PredictedDeliveryDateLayoutBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id set to that view's id.
    int id;
    // Four ids are checked. The container step between them reads no id, so if the inner layout is
    // the first missing view, the message names predicted_delivery_date_inner_layout and not the
    // container.
    missingId: {
      id = R.id.add_products_does_not_reserve_background_view;
      View addProductsDoesNotReserveBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (addProductsDoesNotReserveBackgroundView == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      // Taken from the root, not from a lookup, so it can never be null; a root that is not a
      // LinearLayout throws ClassCastException here, after the first two lookups have already
      // succeeded.
      LinearLayout predictedDeliveryDateContainer = (LinearLayout) rootView;

      id = R.id.predicted_delivery_date_inner_layout;
      ConstraintLayout predictedDeliveryDateInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (predictedDeliveryDateInnerLayout == null) {
        break missingId;
      }

      id = R.id.predicted_delivery_date_title_text_view;
      TextView predictedDeliveryDateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (predictedDeliveryDateTitleTextView == null) {
        break missingId;
      }

      id = R.id.predicted_delivery_date_value_text_view;
      TextView predictedDeliveryDateValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (predictedDeliveryDateValueTextView == null) {
        break missingId;
      }

      // The root is passed both as the root and as the container, so one LinearLayout fills two
      // fields.
      return new PredictedDeliveryDateLayoutBinding((LinearLayout) rootView,
          addProductsDoesNotReserveBackgroundView, imageView6, predictedDeliveryDateContainer,
          predictedDeliveryDateInnerLayout, predictedDeliveryDateTitleTextView,
          predictedDeliveryDateValueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id appears in the message, even when several views are missing, because the block
    // ends at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
