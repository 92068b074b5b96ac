/*
 * Gives typed access to the page_login_without_register layout, whose root is a RelativeLayout,
 * through fourteen child view fields, several of them custom view classes from this library.
 * inflate builds the tree and passes its root to bind. bind looks up each id beneath that root in
 * a fixed order and either builds the binding or throws NullPointerException naming the first id
 * it could not find. The fields are final references into that one tree, and the binding keeps no
 * state of its own.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.CheckBoxRegister;
import com.mivivik.library.Custom.view.FloatingLabelEditText;
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

/**
 * Only bind can create an instance, and it does so only after every lookup has succeeded, so no
 * field is ever null.
 */
public final class PageLoginWithoutRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView inputEditTextViewEye;

  @NonNull
  public final CheckBoxRegister lLoginAgreement;

  @NonNull
  public final TextView lRemindPassword;

  @NonNull
  public final LinearLayout modulesTop;

  @NonNull
  public final RelativeLayout pageLoginWithoutRegisterFormLogin;

  @NonNull
  public final TextView pageLoginWithoutRegisterInfo;

  @NonNull
  public final Button pageLoginWithoutRegisterLog;

  @NonNull
  public final Button pageLoginWithoutRegisterLogWithout;

  @NonNull
  public final FloatingLabelEditText pageLoginWithoutRegisterMail;

  @NonNull
  public final FloatingLabelEditText pageLoginWithoutRegisterPassword;

  @NonNull
  public final TextView pageLoginWithoutRegisterReg;

  @NonNull
  public final RelativeLayout pageLoginWithoutRegisterRegInfo;

  @NonNull
  public final RelativeLayout passwordHolder;

  @NonNull
  public final SimpleNavigationBar productPageTopBar;

  /**
   * Takes each view already found by bind and stores it unchanged; the order of parameters must
   * match the argument order in bind's return statement.
   */
  private PageLoginWithoutRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView inputEditTextViewEye, @NonNull CheckBoxRegister lLoginAgreement,
      @NonNull TextView lRemindPassword, @NonNull LinearLayout modulesTop,
      @NonNull RelativeLayout pageLoginWithoutRegisterFormLogin,
      @NonNull TextView pageLoginWithoutRegisterInfo, @NonNull Button pageLoginWithoutRegisterLog,
      @NonNull Button pageLoginWithoutRegisterLogWithout,
      @NonNull FloatingLabelEditText pageLoginWithoutRegisterMail,
      @NonNull FloatingLabelEditText pageLoginWithoutRegisterPassword,
      @NonNull TextView pageLoginWithoutRegisterReg,
      @NonNull RelativeLayout pageLoginWithoutRegisterRegInfo,
      @NonNull RelativeLayout passwordHolder, @NonNull SimpleNavigationBar productPageTopBar) {
    this.rootView = rootView;
    this.inputEditTextViewEye = inputEditTextViewEye;
    this.lLoginAgreement = lLoginAgreement;
    this.lRemindPassword = lRemindPassword;
    this.modulesTop = modulesTop;
    this.pageLoginWithoutRegisterFormLogin = pageLoginWithoutRegisterFormLogin;
    this.pageLoginWithoutRegisterInfo = pageLoginWithoutRegisterInfo;
    this.pageLoginWithoutRegisterLog = pageLoginWithoutRegisterLog;
    this.pageLoginWithoutRegisterLogWithout = pageLoginWithoutRegisterLogWithout;
    this.pageLoginWithoutRegisterMail = pageLoginWithoutRegisterMail;
    this.pageLoginWithoutRegisterPassword = pageLoginWithoutRegisterPassword;
    this.pageLoginWithoutRegisterReg = pageLoginWithoutRegisterReg;
    this.pageLoginWithoutRegisterRegInfo = pageLoginWithoutRegisterRegInfo;
    this.passwordHolder = passwordHolder;
    this.productPageTopBar = productPageTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no container layout params; the
   * caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static PageLoginWithoutRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageLoginWithoutRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's RelativeLayout root rather than
    // parent, which is what bind searches and casts.
    View root = inflater.inflate(R.layout.page_login_without_register, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a RelativeLayout with all fourteen ids below it; a root of
   * another type throws ClassCastException when the constructor is called.
   */
  @NonNull
  public static PageLoginWithoutRegisterBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, so when the block is left by break it holds the id that
    // failed.
    int id;
    // Any break skips the return at the end of this block and lands on the throw that follows it.
    missingId: {
      id = R.id.input_edit_text_view_eye;
      ImageView inputEditTextViewEye = ViewBindings.findChildViewById(rootView, id);
      if (inputEditTextViewEye == null) {
        break missingId;
      }

      id = R.id.l_login_agreement;
      CheckBoxRegister lLoginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (lLoginAgreement == null) {
        break missingId;
      }

      id = R.id.l_remind_password;
      TextView lRemindPassword = ViewBindings.findChildViewById(rootView, id);
      if (lRemindPassword == null) {
        break missingId;
      }

      // modules_top is also an id in page_join_program_register_successful; the lookup is limited
      // to views under rootView, so only this tree's view is bound.
      id = R.id.modules_top;
      LinearLayout modulesTop = ViewBindings.findChildViewById(rootView, id);
      if (modulesTop == null) {
        break missingId;
      }

      id = R.id.page_login_without_register_form_login;
      RelativeLayout pageLoginWithoutRegisterFormLogin = ViewBindings.findChildViewById(rootView, id);
      if (pageLoginWithoutRegisterFormLogin == null) {
        break missingId;
      }

      id = R.id.page_login_without_register_info;
      TextView pageLoginWithoutRegisterInfo = ViewBindings.findChildViewById(rootView, id);
      if (pageLoginWithoutRegisterInfo == null) {
        break missingId;
      }

      id = R.id.page_login_without_register_log;
      Button pageLoginWithoutRegisterLog = ViewBindings.findChildViewById(rootView, id);
      if (pageLoginWithoutRegisterLog == null) {
        break missingId;
      }

      id = R.id.page_login_without_register_log_without;
      Button pageLoginWithoutRegisterLogWithout = ViewBindings.findChildViewById(rootView, id);
      if (pageLoginWithoutRegisterLogWithout == null) {
        break missingId;
      }

      // The generic lookup is cast to FloatingLabelEditText here; if the layout declared this id
      // on a different view class, the assignment would throw ClassCastException instead of the
      // NullPointerException used for missing ids.
      id = R.id.page_login_without_register_mail;
      FloatingLabelEditText pageLoginWithoutRegisterMail = ViewBindings.findChildViewById(rootView, id);
      if (pageLoginWithoutRegisterMail == null) {
        break missingId;
      }

      id = R.id.page_login_without_register_password;
      FloatingLabelEditText pageLoginWithoutRegisterPassword = ViewBindings.findChildViewById(rootView, id);
      if (pageLoginWithoutRegisterPassword == null) {
        break missingId;
      }

      id = R.id.page_login_without_register_reg;
      TextView pageLoginWithoutRegisterReg = ViewBindings.findChildViewById(rootView, id);
      if (pageLoginWithoutRegisterReg == null) {
        break missingId;
      }

      id = R.id.page_login_without_register_reg_info;
      RelativeLayout pageLoginWithoutRegisterRegInfo = ViewBindings.findChildViewById(rootView, id);
      if (pageLoginWithoutRegisterRegInfo == null) {
        break missingId;
      }

      id = R.id.password_holder;
      RelativeLayout passwordHolder = ViewBindings.findChildViewById(rootView, id);
      if (passwordHolder == null) {
        break missingId;
      }

      id = R.id.product_page_top_bar;
      SimpleNavigationBar productPageTopBar = ViewBindings.findChildViewById(rootView, id);
      if (productPageTopBar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view; arguments follow the constructor's
      // parameter order one for one.
      return new PageLoginWithoutRegisterBinding((RelativeLayout) rootView, inputEditTextViewEye,
          lLoginAgreement, lRemindPassword, modulesTop, pageLoginWithoutRegisterFormLogin,
          pageLoginWithoutRegisterInfo, pageLoginWithoutRegisterLog, pageLoginWithoutRegisterLogWithout,
          pageLoginWithoutRegisterMail, pageLoginWithoutRegisterPassword, pageLoginWithoutRegisterReg,
          pageLoginWithoutRegisterRegInfo, passwordHolder, productPageTopBar);
    }
    // Resolves the failing int id to its full resource name, so the message points at the id in
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing fast here means a caller never gets a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
