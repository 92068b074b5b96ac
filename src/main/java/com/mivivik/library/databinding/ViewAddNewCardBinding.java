/*
 * Binds a card-entry layout whose root is a ConstraintLayout, exposing its button, input field,
 * label and separator, plus the root under its own field. The inflate overloads inflate the layout
 * and pass it to bind. bind resolves the children by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. After a successful bind, every field
 * refers into the same view tree.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class ViewAddNewCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton viewAddNewCardButton;

  @NonNull
  public final AppCompatEditText viewAddNewCardInput;

  @NonNull
  public final TextView viewAddNewCardLabel;

  @NonNull
  public final ConstraintLayout viewAddNewCardRoot;

  /**
   * Declared as a plain View, so a view of any class under this id is accepted; only its presence
   * is checked.
   */
  @NonNull
  public final View viewAddNewCardSeparator;

  private ViewAddNewCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton viewAddNewCardButton, @NonNull AppCompatEditText viewAddNewCardInput,
      @NonNull TextView viewAddNewCardLabel, @NonNull ConstraintLayout viewAddNewCardRoot,
      @NonNull View viewAddNewCardSeparator) {
    this.rootView = rootView;
    this.viewAddNewCardButton = viewAddNewCardButton;
    this.viewAddNewCardInput = viewAddNewCardInput;
    this.viewAddNewCardLabel = viewAddNewCardLabel;
    this.viewAddNewCardRoot = viewAddNewCardRoot;
    this.viewAddNewCardSeparator = viewAddNewCardSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent's LayoutParams but without attaching, then attaches by hand so that
    // bind receives the layout root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_add_new_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddNewCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in the order button, input, label, separator, and a missing view stops the
      // chain at that point. For example, if the input and the separator are both absent, only the
      // input id is reported.
      id = R.id.view_add_new_card_button;
      AppCompatButton viewAddNewCardButton = ViewBindings.findChildViewById(rootView, id);
      if (viewAddNewCardButton == null) {
        break missingId;
      }

      id = R.id.view_add_new_card_input;
      AppCompatEditText viewAddNewCardInput = ViewBindings.findChildViewById(rootView, id);
      if (viewAddNewCardInput == null) {
        break missingId;
      }

      id = R.id.view_add_new_card_label;
      TextView viewAddNewCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewAddNewCardLabel == null) {
        break missingId;
      }

      // Taken from rootView by a cast rather than a lookup, so it never triggers the missing-id
      // path. Placing it between the label and separator checks does not change which id gets
      // reported.
      ConstraintLayout viewAddNewCardRoot = (ConstraintLayout) rootView;

      id = R.id.view_add_new_card_separator;
      View viewAddNewCardSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewAddNewCardSeparator == null) {
        break missingId;
      }

      // rootView is cast once here and once for viewAddNewCardRoot, and both casts refer to the
      // same object.
      return new ViewAddNewCardBinding((ConstraintLayout) rootView, viewAddNewCardButton,
          viewAddNewCardInput, viewAddNewCardLabel, viewAddNewCardRoot, viewAddNewCardSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
