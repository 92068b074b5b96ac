/*
 * Binds the dialog_crm_aggrements layout to typed fields: a close button and two text lines under
 * a ConstraintLayout root. Both inflate methods end in bind, and callers can also pass an already
 * inflated root to bind directly. bind finds every view before it builds the object, so a returned
 * binding has all three fields set, and a missing view throws instead.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class DialogCrmAggrementsBinding implements ViewBinding {
  /**
   * Handed out by getRoot, which is how callers reach the whole inflated tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the same id as the close button in DialogCrmBenefitsBinding, so this layout must
   * also define dialog_crm_benefits_close_button or bind throws.
   */
  @NonNull
  public final AppCompatButton dialogCrmBenefitsCloseButton;

  @NonNull
  public final TextView textViewLine1;

  @NonNull
  public final TextView textViewLine2;

  private DialogCrmAggrementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton dialogCrmBenefitsCloseButton, @NonNull TextView textViewLine1,
      @NonNull TextView textViewLine2) {
    this.rootView = rootView;
    this.dialogCrmBenefitsCloseButton = dialogCrmBenefitsCloseButton;
    this.textViewLine1 = textViewLine1;
    this.textViewLine2 = textViewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCrmAggrementsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout parameters and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCrmAggrementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to work out layout parameters, and attaching is done by hand
    // below. When attachToParent is true the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_crm_aggrements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCrmAggrementsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.dialog_crm_benefits_close_button;
      AppCompatButton dialogCrmBenefitsCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCrmBenefitsCloseButton == null) {
        break missingId;
      }

      id = R.id.textView_line1;
      TextView textViewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLine1 == null) {
        break missingId;
      }

      id = R.id.textView_line2;
      TextView textViewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLine2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new DialogCrmAggrementsBinding((ConstraintLayout) rootView,
          dialogCrmBenefitsCloseButton, textViewLine1, textViewLine2);
    }
    // getResourceName gives the package:type/entry form of the id. Because the checks stop at the
    // first null, only the first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
