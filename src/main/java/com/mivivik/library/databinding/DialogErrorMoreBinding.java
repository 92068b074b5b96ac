/*
 * Binds the dialog_error_more layout to its views under a RelativeLayout root: a title and a
 * message text, three buttons (negative, neutral and positive), a scroll container and a plain
 * View. The inflate methods load the layout and pass its root to bind. bind checks the seven ids
 * in a fixed order and builds the binding only when all of them resolve. The first one that does
 * not resolve ends the search with a NullPointerException naming that id.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class DialogErrorMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lMessage;

  @NonNull
  public final Button lNegative;

  @NonNull
  public final Button lNeutral;

  @NonNull
  public final Button lPositive;

  @NonNull
  public final TextView lTitle;

  /**
   * Typed only as View, so callers who need a specific view type must cast it themselves.
   */
  @NonNull
  public final View mentalCentralDialog;

  /**
   * ScrollView found by the id message_holder. The cast on assignment fails if another view type
   * carries that id.
   */
  @NonNull
  public final ScrollView messageHolder;

  private DialogErrorMoreBinding(@NonNull RelativeLayout rootView, @NonNull TextView lMessage,
      @NonNull Button lNegative, @NonNull Button lNeutral, @NonNull Button lPositive,
      @NonNull TextView lTitle, @NonNull View mentalCentralDialog,
      @NonNull ScrollView messageHolder) {
    this.rootView = rootView;
    this.lMessage = lMessage;
    this.lNegative = lNegative;
    this.lNeutral = lNeutral;
    this.lPositive = lPositive;
    this.lTitle = lTitle;
    this.mentalCentralDialog = mentalCentralDialog;
    this.messageHolder = messageHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout parameters. It
    // is added below only when asked, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_error_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorMoreBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so the error can name the missing one.
    int id;
    // The order of the ids sets which one is reported when several are absent. For example, if
    // both l_neutral and l_title are missing, the message names l_neutral, because it is checked
    // first.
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

      id = R.id.mental_central_dialog;
      View mentalCentralDialog = ViewBindings.findChildViewById(rootView, id);
      if (mentalCentralDialog == null) {
        break missingId;
      }

      id = R.id.message_holder;
      ScrollView messageHolder = ViewBindings.findChildViewById(rootView, id);
      if (messageHolder == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root handed to bind is a RelativeLayout.
      return new DialogErrorMoreBinding((RelativeLayout) rootView, lMessage, lNegative, lNeutral,
          lPositive, lTitle, mentalCentralDialog, messageHolder);
    }
    // Only reachable through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
