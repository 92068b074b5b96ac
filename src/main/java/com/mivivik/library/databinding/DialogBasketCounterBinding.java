/*
 * Binds the dialog_basket_counter layout, a FrameLayout root holding a TextView, four Buttons and
 * an EditText, to public final fields. Each inflate overload builds the tree and gives its root to
 * bind. bind searches the six ids in a fixed order and throws on the first one absent, so a
 * returned binding always has every field set.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class DialogBasketCounterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dialogBasketCounter;

  @NonNull
  public final Button dialogBasketCounterClose;

  @NonNull
  public final Button dialogBasketCounterConfirm;

  @NonNull
  public final Button dialogBasketCounterMinus;

  @NonNull
  public final Button dialogBasketCounterPlus;

  @NonNull
  public final EditText dialogBasketCounterQuantity;

  /**
   * The four Button parameters are interchangeable to the compiler, so passing close, confirm,
   * minus and plus out of order would bind the wrong buttons without any error.
   */
  private DialogBasketCounterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dialogBasketCounter, @NonNull Button dialogBasketCounterClose,
      @NonNull Button dialogBasketCounterConfirm, @NonNull Button dialogBasketCounterMinus,
      @NonNull Button dialogBasketCounterPlus, @NonNull EditText dialogBasketCounterQuantity) {
    this.rootView = rootView;
    this.dialogBasketCounter = dialogBasketCounter;
    this.dialogBasketCounterClose = dialogBasketCounterClose;
    this.dialogBasketCounterConfirm = dialogBasketCounterConfirm;
    this.dialogBasketCounterMinus = dialogBasketCounterMinus;
    this.dialogBasketCounterPlus = dialogBasketCounterPlus;
    this.dialogBasketCounterQuantity = dialogBasketCounterQuantity;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBasketCounterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBasketCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the call returns the inflated FrameLayout tree
    // itself, and attaching happens in the explicit addView, which fails if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_basket_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBasketCounterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Six lookups in field order; e.g. if the TextView and close button exist but
    // dialog_basket_counter_confirm does not, the third check breaks out with id set to that id
    // and minus, plus and quantity are not searched.
    missingId: {
      id = R.id.dialog_basket_counter;
      TextView dialogBasketCounter = ViewBindings.findChildViewById(rootView, id);
      if (dialogBasketCounter == null) {
        break missingId;
      }

      id = R.id.dialog_basket_counter_close;
      Button dialogBasketCounterClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogBasketCounterClose == null) {
        break missingId;
      }

      id = R.id.dialog_basket_counter_confirm;
      Button dialogBasketCounterConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogBasketCounterConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_basket_counter_minus;
      Button dialogBasketCounterMinus = ViewBindings.findChildViewById(rootView, id);
      if (dialogBasketCounterMinus == null) {
        break missingId;
      }

      id = R.id.dialog_basket_counter_plus;
      Button dialogBasketCounterPlus = ViewBindings.findChildViewById(rootView, id);
      if (dialogBasketCounterPlus == null) {
        break missingId;
      }

      id = R.id.dialog_basket_counter_quantity;
      // A view under this id must be an EditText or a subclass; the cast on assignment throws
      // ClassCastException otherwise.
      EditText dialogBasketCounterQuantity = ViewBindings.findChildViewById(rootView, id);
      if (dialogBasketCounterQuantity == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a FrameLayout.
      return new DialogBasketCounterBinding((FrameLayout) rootView, dialogBasketCounter,
          dialogBasketCounterClose, dialogBasketCounterConfirm, dialogBasketCounterMinus,
          dialogBasketCounterPlus, dialogBasketCounterQuantity);
    }
    // Only reached by a break, so id is the first missing view's id, turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
