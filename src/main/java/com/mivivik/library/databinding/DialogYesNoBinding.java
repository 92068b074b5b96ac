/*
 * Binds the dialog_yes_no layout: a LinearLayout root with message and title TextViews and three
 * Buttons, negative, neutral and positive. inflate leads to bind, which looks up l_message,
 * l_negative, l_neutral, l_positive and l_title in that order. bind throws a NullPointerException
 * naming the first id it cannot find. All five views are required, so a layout variant that has no
 * neutral button cannot be bound through this class.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class DialogYesNoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lMessage;

  @NonNull
  public final Button lNegative;

  /**
   * The neutral button is required like the other two; bind throws if it is absent, even though
   * callers may leave it unused.
   */
  @NonNull
  public final Button lNeutral;

  @NonNull
  public final Button lPositive;

  @NonNull
  public final TextView lTitle;

  /**
   * This constructor is private and is called only from bind, with all five views found.
   */
  private DialogYesNoBinding(@NonNull LinearLayout rootView, @NonNull TextView lMessage,
      @NonNull Button lNegative, @NonNull Button lNeutral, @NonNull Button lPositive,
      @NonNull TextView lTitle) {
    this.rootView = rootView;
    this.lMessage = lMessage;
    this.lNegative = lNegative;
    this.lNeutral = lNeutral;
    this.lPositive = lPositive;
    this.lTitle = lTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYesNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the returned View is the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.dialog_yes_no, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYesNoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The first missing id stops the lookups. For example, if l_neutral is absent, l_message and
    // l_negative are found, the block breaks at the third check, and the message names l_neutral.
    missingId: {
      id = R.id.l_message;
      TextView lMessage = ViewBindings.findChildViewById(rootView, id);
      if (lMessage == null) {
        break missingId;
      }

      id = R.id.l_negative;
      Button lNegative = ViewBindings.findChildViewById(rootView, id);
      if (lNegative == null) {
        break missingId;
      }

      id = R.id.l_neutral;
      Button lNeutral = ViewBindings.findChildViewById(rootView, id);
      if (lNeutral == null) {
        break missingId;
      }

      id = R.id.l_positive;
      Button lPositive = ViewBindings.findChildViewById(rootView, id);
      if (lPositive == null) {
        break missingId;
      }

      id = R.id.l_title;
      TextView lTitle = ViewBindings.findChildViewById(rootView, id);
      if (lTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here; another root type throws ClassCastException
      // after every child was found.
      return new DialogYesNoBinding((LinearLayout) rootView, lMessage, lNegative, lNeutral,
          lPositive, lTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
