/*
 * Gives typed access to the template_form_1_login layout: a RelativeLayout root with two
 * InputEditTextViews, a CheckBoxRegister, two Buttons, an ImageView and three TextViews. Code
 * obtains an instance from either inflate overload or from bind on an existing tree. Both paths
 * end in bind, which requires all nine children and throws a NullPointerException naming the first
 * absent one. The root stays private and is reached through getRoot, while the children are public
 * final fields fixed at construction.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.CheckBoxRegister;
import com.mivivik.library.Custom.view.InputEditTextView;
import com.mivivik.library.R;

public final class TemplateForm1LoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView agreementsTxtPrompt;

  @NonNull
  public final ImageView lBackground;

  @NonNull
  public final Button lButtonAction;

  @NonNull
  public final InputEditTextView lLogin;

  @NonNull
  public final CheckBoxRegister lLoginAgreement;

  @NonNull
  public final InputEditTextView lPassword;

  @NonNull
  public final Button lRegister;

  @NonNull
  public final TextView lRemindPassword;

  @NonNull
  public final TextView registerTxtPrompt;

  /**
   * Arguments follow the same order as the lookups in bind. Several share a type, so swapping two
   * TextView or InputEditTextView parameters would still compile but wire fields to the wrong
   * views.
   */
  private TemplateForm1LoginBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView agreementsTxtPrompt, @NonNull ImageView lBackground,
      @NonNull Button lButtonAction, @NonNull InputEditTextView lLogin,
      @NonNull CheckBoxRegister lLoginAgreement, @NonNull InputEditTextView lPassword,
      @NonNull Button lRegister, @NonNull TextView lRemindPassword,
      @NonNull TextView registerTxtPrompt) {
    this.rootView = rootView;
    this.agreementsTxtPrompt = agreementsTxtPrompt;
    this.lBackground = lBackground;
    this.lButtonAction = lButtonAction;
    this.lLogin = lLogin;
    this.lLoginAgreement = lLoginAgreement;
    this.lPassword = lPassword;
    this.lRegister = lRegister;
    this.lRemindPassword = lRemindPassword;
    this.registerTxtPrompt = registerTxtPrompt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateForm1LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root without parent-based
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateForm1LoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false here, inflate returns the layout root even when a parent is
    // given, which is what bind expects.
    View root = inflater.inflate(R.layout.template_form_1_login, parent, false);
    if (attachToParent) {
      // The caller must supply a non-null parent whenever attachToParent is true, or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateForm1LoginBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view in `id`.
    int id;
    // Each of the nine lookups is tried only if every earlier one succeeded. For a layout lacking
    // l_password, the first five succeed, then id becomes R.id.l_password and the block exits
    // before the constructor is reached.
    missingId: {
      id = R.id.agreements_txt_prompt;
      TextView agreementsTxtPrompt = ViewBindings.findChildViewById(rootView, id);
      if (agreementsTxtPrompt == null) {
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

      id = R.id.l_login;
      // The InputEditTextView and CheckBoxRegister targets must be those classes or subclasses. A
      // different widget under the same id fails with ClassCastException at the assignment rather
      // than returning null.
      InputEditTextView lLogin = ViewBindings.findChildViewById(rootView, id);
      if (lLogin == null) {
        break missingId;
      }

      id = R.id.l_login_agreement;
      CheckBoxRegister lLoginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (lLoginAgreement == null) {
        break missingId;
      }

      id = R.id.l_password;
      InputEditTextView lPassword = ViewBindings.findChildViewById(rootView, id);
      if (lPassword == null) {
        break missingId;
      }

      id = R.id.l_register;
      Button lRegister = ViewBindings.findChildViewById(rootView, id);
      if (lRegister == null) {
        break missingId;
      }

      id = R.id.l_remind_password;
      TextView lRemindPassword = ViewBindings.findChildViewById(rootView, id);
      if (lRemindPassword == null) {
        break missingId;
      }

      id = R.id.register_txt_prompt;
      TextView registerTxtPrompt = ViewBindings.findChildViewById(rootView, id);
      if (registerTxtPrompt == null) {
        break missingId;
      }

      return new TemplateForm1LoginBinding((RelativeLayout) rootView, agreementsTxtPrompt,
          lBackground, lButtonAction, lLogin, lLoginAgreement, lPassword, lRegister,
          lRemindPassword, registerTxtPrompt);
    }
    // Execution lands here after any missed lookup, and the message carries the full resource name
    // built from id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
