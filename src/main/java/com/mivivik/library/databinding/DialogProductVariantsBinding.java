/*
 * Holds the cancel container, two text views and the product-variants ListView of the
 * dialog_product_variants layout, under its LinearLayout root. inflate builds the view tree and
 * passes its root to bind; callers that already have a root can call bind directly. bind looks up
 * all four children by id and throws if any of them is absent, so a returned holder never has a
 * null field.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class DialogProductVariantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout fCancel;

  @NonNull
  public final TextView lMoveTo;

  @NonNull
  public final TextView lPositive;

  @NonNull
  public final ListView lProductVariants;

  private DialogProductVariantsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout fCancel, @NonNull TextView lMoveTo, @NonNull TextView lPositive,
      @NonNull ListView lProductVariants) {
    this.rootView = rootView;
    this.fCancel = fCancel;
    this.lMoveTo = lMoveTo;
    this.lPositive = lPositive;
    this.lProductVariants = lProductVariants;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductVariantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout parameters during inflation; it is attached to only when
   * attachToParent is true, and then it must not be null.
   */
  @NonNull
  public static DialogProductVariantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_product_variants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductVariantsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as f_cancel, l_move_to, l_positive, l_product_variants; the first one that
    // returns null ends the block, and the later ones are not checked.
    missingId: {
      id = R.id.f_cancel;
      RelativeLayout fCancel = ViewBindings.findChildViewById(rootView, id);
      if (fCancel == null) {
        break missingId;
      }

      id = R.id.l_move_to;
      TextView lMoveTo = ViewBindings.findChildViewById(rootView, id);
      if (lMoveTo == null) {
        break missingId;
      }

      id = R.id.l_positive;
      TextView lPositive = ViewBindings.findChildViewById(rootView, id);
      if (lPositive == null) {
        break missingId;
      }

      id = R.id.l_product_variants;
      ListView lProductVariants = ViewBindings.findChildViewById(rootView, id);
      if (lProductVariants == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogProductVariantsBinding((LinearLayout) rootView, fCancel, lMoveTo, lPositive,
          lProductVariants);
    }
    // Builds the message from the resource name of the id that failed, not from its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
