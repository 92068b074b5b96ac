/*
 * Holds typed references to the LinearLayout root of the template_form_3_contact layout and to its
 * one Button and three EditText children. The only way to get an instance is through bind, and
 * both inflate overloads end in bind, so every field is non-null once an object exists.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.R;

public final class TemplateForm3ContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button lButtonAction;

  @NonNull
  public final EditText lEmail;

  @NonNull
  public final EditText lMessage;

  @NonNull
  public final EditText lSurname;

  private TemplateForm3ContactBinding(@NonNull LinearLayout rootView,
      @NonNull Button lButtonAction, @NonNull EditText lEmail, @NonNull EditText lMessage,
      @NonNull EditText lSurname) {
    this.rootView = rootView;
    this.lButtonAction = lButtonAction;
    this.lEmail = lEmail;
    this.lMessage = lMessage;
    this.lSurname = lSurname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateForm3ContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no parent supplies layout params for the root
    // and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateForm3ContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, because with true the inflater would return the parent rather than
    // the inflated root that bind needs; the parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.template_form_3_contact, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateForm3ContactBinding bind(@NonNull View rootView) {
    // On breaking out, id holds the first required view ID that was not found.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if both l_email and l_surname are absent the exception
      // names l_email, the first one reached.
      id = R.id.l_button_action;
      Button lButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (lButtonAction == null) {
        break missingId;
      }

      id = R.id.l_email;
      EditText lEmail = ViewBindings.findChildViewById(rootView, id);
      if (lEmail == null) {
        break missingId;
      }

      id = R.id.l_message;
      EditText lMessage = ViewBindings.findChildViewById(rootView, id);
      if (lMessage == null) {
        break missingId;
      }

      id = R.id.l_surname;
      EditText lSurname = ViewBindings.findChildViewById(rootView, id);
      if (lSurname == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout, even after all four lookups
      // succeeded.
      return new TemplateForm3ContactBinding((LinearLayout) rootView, lButtonAction, lEmail,
          lMessage, lSurname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
