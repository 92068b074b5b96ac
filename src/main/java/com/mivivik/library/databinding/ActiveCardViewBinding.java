/*
 * Binds the active_card_view layout by inflating it or taking an existing root and then finding
 * the label and number views by ID once, so callers use final fields instead of repeated lookups.
 * Instances come only from inflate or bind, and both stop with an exception when a required child
 * is absent.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;
import com.mivivik.library.Utility.AutoResizeTextView;

/**
 * Layout representing active card number.
 */
public final class ActiveCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView viewActiveCardLabel;

  @NonNull
  public final AutoResizeTextView viewActiveCardNumber;

  private ActiveCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewActiveCardLabel, @NonNull AutoResizeTextView viewActiveCardNumber) {
    this.rootView = rootView;
    this.viewActiveCardLabel = viewActiveCardLabel;
    this.viewActiveCardNumber = viewActiveCardNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return parent instead of the
    // new view; the root is added by hand, so bind always gets the inflated layout. attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.active_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveCardViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before the lookup, so a break leaves id holding the first missing
    // view, and that view's resource name goes into the exception.
    missingId: {
      id = R.id.view_active_card_label;
      TextView viewActiveCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewActiveCardLabel == null) {
        break missingId;
      }

      id = R.id.view_active_card_number;
      AutoResizeTextView viewActiveCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewActiveCardNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActiveCardViewBinding((ConstraintLayout) rootView, viewActiveCardLabel,
          viewActiveCardNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws Resources.NotFoundException instead if the ID is unknown to the app's
    // resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
