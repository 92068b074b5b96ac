/*
 * Holds typed references to the FrameLayout root of the template_form_4_remind layout and to six
 * views inside it: two Buttons, an ImageView, an InputEditTextView, a RelativeLayout and a
 * FrameLayout. The inflate overloads inflate that layout and hand the result to bind, which finds
 * every required view or throws, so the fields are non-null and never reassigned. getRoot returns
 * the FrameLayout itself, so callers need no cast.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.InputEditTextView;
import com.mivivik.library.R;

public final class TemplateForm4RemindBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView lBackground;

  @NonNull
  public final Button lButtonAction;

  @NonNull
  public final InputEditTextView lEmail;

  @NonNull
  public final RelativeLayout templateForm4RemindContentView;

  @NonNull
  public final FrameLayout templateForm4RemindLinkSentView;

  private TemplateForm4RemindBinding(@NonNull FrameLayout rootView, @NonNull Button cancelButton,
      @NonNull ImageView lBackground, @NonNull Button lButtonAction,
      @NonNull InputEditTextView lEmail, @NonNull RelativeLayout templateForm4RemindContentView,
      @NonNull FrameLayout templateForm4RemindLinkSentView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.lBackground = lBackground;
    this.lButtonAction = lButtonAction;
    this.lEmail = lEmail;
    this.templateForm4RemindContentView = templateForm4RemindContentView;
    this.templateForm4RemindLinkSentView = templateForm4RemindLinkSentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateForm4RemindBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without parent layout params; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateForm4RemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root, not the parent;
    // attaching is done below instead.
    View root = inflater.inflate(R.layout.template_form_4_remind, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateForm4RemindBinding bind(@NonNull View rootView) {
    // On breaking out, id holds the first required view ID that was not found.
    int id;
    missingId: {
      // Lookups run in field order, so when several IDs are missing the message names the
      // earliest, for example cancel_button before l_email.
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.l_background;
      ImageView lBackground = ViewBindings.findChildViewById(rootView, id);
      if (lBackground == null) {
        break missingId;
      }

      id = R.id.l_button_action;
      Button lButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (lButtonAction == null) {
        break missingId;
      }

      id = R.id.l_email;
      // The result is cast to InputEditTextView on assignment, so a view with ID l_email of
      // another class throws ClassCastException here instead of reaching the break.
      InputEditTextView lEmail = ViewBindings.findChildViewById(rootView, id);
      if (lEmail == null) {
        break missingId;
      }

      id = R.id.template_form_4_remind_content_view;
      RelativeLayout templateForm4RemindContentView = ViewBindings.findChildViewById(rootView, id);
      if (templateForm4RemindContentView == null) {
        break missingId;
      }

      id = R.id.template_form_4_remind_link_sent_view;
      FrameLayout templateForm4RemindLinkSentView = ViewBindings.findChildViewById(rootView, id);
      if (templateForm4RemindLinkSentView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new TemplateForm4RemindBinding((FrameLayout) rootView, cancelButton, lBackground,
          lButtonAction, lEmail, templateForm4RemindContentView, templateForm4RemindLinkSentView);
    }
    // Converts the numeric ID into its full resource name so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
