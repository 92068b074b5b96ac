/*
 * Binds a filter dialog: a label, a RecyclerView of options and an apply button inside a
 * LinearLayout. Inflate builds the view tree, and bind finds each of the three children by ID
 * before constructing the binding. If any child is missing, bind throws naming the first absent
 * one, so the fields are always set on success.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class DialogPostLikeDeliveryPointFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogPostLikeDeliveryPointFilterApply;

  @NonNull
  public final TextView dialogPostLikeDeliveryPointFilterLabel;

  /**
   * Only the view is bound here; its adapter and layout manager are not set by this class and must
   * be supplied by the caller before it shows any options.
   */
  @NonNull
  public final RecyclerView dialogPostLikeDeliveryPointFilterOptionsRv;

  private DialogPostLikeDeliveryPointFilterBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogPostLikeDeliveryPointFilterApply,
      @NonNull TextView dialogPostLikeDeliveryPointFilterLabel,
      @NonNull RecyclerView dialogPostLikeDeliveryPointFilterOptionsRv) {
    this.rootView = rootView;
    this.dialogPostLikeDeliveryPointFilterApply = dialogPostLikeDeliveryPointFilterApply;
    this.dialogPostLikeDeliveryPointFilterLabel = dialogPostLikeDeliveryPointFilterLabel;
    this.dialogPostLikeDeliveryPointFilterOptionsRv = dialogPostLikeDeliveryPointFilterOptionsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPostLikeDeliveryPointFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached even when a parent is given. It is added with addView only if
   * attachToParent is true, and in that case parent must not be null.
   */
  @NonNull
  public static DialogPostLikeDeliveryPointFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_post_like_delivery_point_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPostLikeDeliveryPointFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The apply button is checked first, then the label, then the list. The first null breaks out
    // with id still set, so only that one view is named even when several are absent.
    missingId: {
      id = R.id.dialog_post_like_delivery_point_filter_apply;
      Button dialogPostLikeDeliveryPointFilterApply = ViewBindings.findChildViewById(rootView, id);
      if (dialogPostLikeDeliveryPointFilterApply == null) {
        break missingId;
      }

      id = R.id.dialog_post_like_delivery_point_filter_label;
      TextView dialogPostLikeDeliveryPointFilterLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialogPostLikeDeliveryPointFilterLabel == null) {
        break missingId;
      }

      id = R.id.dialog_post_like_delivery_point_filter_options_rv;
      RecyclerView dialogPostLikeDeliveryPointFilterOptionsRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogPostLikeDeliveryPointFilterOptionsRv == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here instead of the missing-view exception.
      return new DialogPostLikeDeliveryPointFilterBinding((LinearLayout) rootView,
          dialogPostLikeDeliveryPointFilterApply, dialogPostLikeDeliveryPointFilterLabel,
          dialogPostLikeDeliveryPointFilterOptionsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
