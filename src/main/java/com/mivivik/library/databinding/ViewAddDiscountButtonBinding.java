/*
 * Gives typed access to the icon and text children of a button layout whose root is a
 * ConstraintLayout. The holder can be created by inflating the layout or by binding an existing
 * view. The inflate overloads create the view tree and pass it to bind. bind resolves each child
 * by id in order and throws a NullPointerException naming the first id it cannot find.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewAddDiscountButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView viewAddDiscountButtonIcon;

  @NonNull
  public final TextView viewAddDiscountButtonText;

  private ViewAddDiscountButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView viewAddDiscountButtonIcon,
      @NonNull TextView viewAddDiscountButtonText) {
    this.rootView = rootView;
    this.viewAddDiscountButtonIcon = viewAddDiscountButtonIcon;
    this.viewAddDiscountButtonText = viewAddDiscountButtonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddDiscountButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddDiscountButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root matching LayoutParams. Adding
    // it afterwards keeps the inflated root, not the parent, as the value passed to bind.
    View root = inflater.inflate(R.layout.view_add_discount_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddDiscountButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is checked before the text, so if both ids are missing the error reports the icon
      // id.
      id = R.id.view_add_discount_button_icon;
      AppCompatImageView viewAddDiscountButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewAddDiscountButtonIcon == null) {
        break missingId;
      }

      id = R.id.view_add_discount_button_text;
      TextView viewAddDiscountButtonText = ViewBindings.findChildViewById(rootView, id);
      if (viewAddDiscountButtonText == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException even
      // when both children were found.
      return new ViewAddDiscountButtonBinding((ConstraintLayout) rootView,
          viewAddDiscountButtonIcon, viewAddDiscountButtonText);
    }
    // Resolves the id of the failed lookup to its resource name so that the exception message
    // identifies the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
