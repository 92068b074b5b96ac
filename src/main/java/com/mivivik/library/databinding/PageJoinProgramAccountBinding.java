/*
 * Binds the page_join_program_account layout and exposes thirty-two required views under its
 * RelativeLayout root as final public fields. These include buttons, text and image views, radio
 * controls, layout containers, a scroll view, a progress bar, and several of the project's custom
 * input, checkbox and navigation views. bind finds each view by id in a fixed order and builds the
 * binding only when none is missing; otherwise it throws a NullPointerException naming the first
 * absent id. The inflate overloads only create the view tree and hand its root to bind, so every
 * instance passes that check.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.CheckBoxRegister;
import com.mivivik.library.Custom.view.CheckBoxRegisterShort;
import com.mivivik.library.Custom.view.InputEditTextView;
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class PageJoinProgramAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and set once by the constructor to a view that bind found, so
   * none is null on a built instance; the fields refer to views in the live tree that bind
   * searched.
   */
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final RelativeLayout confirmPasswordContainer;

  @NonNull
  public final TextView enclosure;

  @NonNull
  public final ImageView lConfirmInfo;

  /**
   * lEmail, lPassword and lPasswordRepeat share the InputEditTextView type with the two login
   * fields further down; they are separate views with distinct ids.
   */
  @NonNull
  public final InputEditTextView lEmail;

  @NonNull
  public final ImageView lInfo;

  /**
   * lLoginAgreement and lTermA1 are CheckBoxRegister, while lTermCEmail and lTermD are
   * CheckBoxRegisterShort; bind casts each lookup to the declared type, so changing the view class
   * in the layout without updating these fields makes bind throw ClassCastException.
   */
  @NonNull
  public final CheckBoxRegister lLoginAgreement;

  @NonNull
  public final InputEditTextView lPassword;

  @NonNull
  public final InputEditTextView lPasswordRepeat;

  @NonNull
  public final CheckBoxRegister lTermA1;

  @NonNull
  public final CheckBoxRegisterShort lTermCEmail;

  @NonNull
  public final CheckBoxRegisterShort lTermD;

  /**
   * Plain LinearLayout and FrameLayout containers; the binding only holds references and adds no
   * children.
   */
  @NonNull
  public final LinearLayout modulesBottom;

  @NonNull
  public final FrameLayout modulesOverlayMenu;

  @NonNull
  public final LinearLayout modulesTop;

  @NonNull
  public final Button pageJoinProgramAccountCreateCreate;

  @NonNull
  public final TextView pageJoinProgramAccountCreatePrompt;

  @NonNull
  public final InputEditTextView pageJoinProgramAccountLoginEmail;

  @NonNull
  public final RelativeLayout pageJoinProgramAccountLoginFormContainer;

  @NonNull
  public final Button pageJoinProgramAccountLoginLogin;

  @NonNull
  public final InputEditTextView pageJoinProgramAccountLoginPassword;

  @NonNull
  public final TextView pageJoinProgramAccountLoginPrompt;

  /**
   * The radio group and its two AppCompatRadioButton children are bound separately; checked state
   * is neither read nor set here.
   */
  @NonNull
  public final RadioGroup pageJoinProgramAccountRadioGroup;

  @NonNull
  public final AppCompatRadioButton pageJoinProgramAccountRadioHaveAccount;

  @NonNull
  public final AppCompatRadioButton pageJoinProgramAccountRadioNotHaveAccount;

  @NonNull
  public final RelativeLayout pageJoinProgramAccountRegisterFormContainer;

  @NonNull
  public final TextView pageJoinProgramTitleText;

  /**
   * Looked up by R.id.page_search_top_bar; field names follow their ids converted to camel case.
   */
  @NonNull
  public final SimpleNavigationBar pageSearchTopBar;

  @NonNull
  public final RelativeLayout passwordContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView registerMoreBenefits;

  /**
   * scroll is found by id like the others, so views looked up earlier may sit inside it; the
   * lookups do not depend on nesting depth.
   */
  @NonNull
  public final ScrollView scroll;

  /**
   * Private and reached only from bind, which ensures every argument is non-null. The parameter
   * order must match the argument order at that single call site, because many parameters share a
   * type and a swap would still compile.
   */
  private PageJoinProgramAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeBtn, @NonNull RelativeLayout confirmPasswordContainer,
      @NonNull TextView enclosure, @NonNull ImageView lConfirmInfo,
      @NonNull InputEditTextView lEmail, @NonNull ImageView lInfo,
      @NonNull CheckBoxRegister lLoginAgreement, @NonNull InputEditTextView lPassword,
      @NonNull InputEditTextView lPasswordRepeat, @NonNull CheckBoxRegister lTermA1,
      @NonNull CheckBoxRegisterShort lTermCEmail, @NonNull CheckBoxRegisterShort lTermD,
      @NonNull LinearLayout modulesBottom, @NonNull FrameLayout modulesOverlayMenu,
      @NonNull LinearLayout modulesTop, @NonNull Button pageJoinProgramAccountCreateCreate,
      @NonNull TextView pageJoinProgramAccountCreatePrompt,
      @NonNull InputEditTextView pageJoinProgramAccountLoginEmail,
      @NonNull RelativeLayout pageJoinProgramAccountLoginFormContainer,
      @NonNull Button pageJoinProgramAccountLoginLogin,
      @NonNull InputEditTextView pageJoinProgramAccountLoginPassword,
      @NonNull TextView pageJoinProgramAccountLoginPrompt,
      @NonNull RadioGroup pageJoinProgramAccountRadioGroup,
      @NonNull AppCompatRadioButton pageJoinProgramAccountRadioHaveAccount,
      @NonNull AppCompatRadioButton pageJoinProgramAccountRadioNotHaveAccount,
      @NonNull RelativeLayout pageJoinProgramAccountRegisterFormContainer,
      @NonNull TextView pageJoinProgramTitleText, @NonNull SimpleNavigationBar pageSearchTopBar,
      @NonNull RelativeLayout passwordContainer, @NonNull ProgressBar progressBar,
      @NonNull TextView registerMoreBenefits, @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.confirmPasswordContainer = confirmPasswordContainer;
    this.enclosure = enclosure;
    this.lConfirmInfo = lConfirmInfo;
    this.lEmail = lEmail;
    this.lInfo = lInfo;
    this.lLoginAgreement = lLoginAgreement;
    this.lPassword = lPassword;
    this.lPasswordRepeat = lPasswordRepeat;
    this.lTermA1 = lTermA1;
    this.lTermCEmail = lTermCEmail;
    this.lTermD = lTermD;
    this.modulesBottom = modulesBottom;
    this.modulesOverlayMenu = modulesOverlayMenu;
    this.modulesTop = modulesTop;
    this.pageJoinProgramAccountCreateCreate = pageJoinProgramAccountCreateCreate;
    this.pageJoinProgramAccountCreatePrompt = pageJoinProgramAccountCreatePrompt;
    this.pageJoinProgramAccountLoginEmail = pageJoinProgramAccountLoginEmail;
    this.pageJoinProgramAccountLoginFormContainer = pageJoinProgramAccountLoginFormContainer;
    this.pageJoinProgramAccountLoginLogin = pageJoinProgramAccountLoginLogin;
    this.pageJoinProgramAccountLoginPassword = pageJoinProgramAccountLoginPassword;
    this.pageJoinProgramAccountLoginPrompt = pageJoinProgramAccountLoginPrompt;
    this.pageJoinProgramAccountRadioGroup = pageJoinProgramAccountRadioGroup;
    this.pageJoinProgramAccountRadioHaveAccount = pageJoinProgramAccountRadioHaveAccount;
    this.pageJoinProgramAccountRadioNotHaveAccount = pageJoinProgramAccountRadioNotHaveAccount;
    this.pageJoinProgramAccountRegisterFormContainer = pageJoinProgramAccountRegisterFormContainer;
    this.pageJoinProgramTitleText = pageJoinProgramTitleText;
    this.pageSearchTopBar = pageSearchTopBar;
    this.passwordContainer = passwordContainer;
    this.progressBar = progressBar;
    this.registerMoreBenefits = registerMoreBenefits;
    this.scroll = scroll;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageJoinProgramAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageJoinProgramAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the layout root for bind; parent, when
    // non-null, still supplies layout params.
    View root = inflater.inflate(R.layout.page_join_program_account, parent, false);
    if (attachToParent) {
      // With attachToParent true the caller must pass a parent, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageJoinProgramAccountBinding bind(@NonNull View rootView) {
    // The id of each required view is kept so a missing one can be reported by name.
    int id;
    // Each lookup stores its id before searching, so after a break id identifies the view that
    // failed; lookups run in the listed order and stop at the first miss. For example, if both
    // l_email and scroll are missing, l_email is checked fifth, the block exits there, and only
    // l_email is reported.
    missingId: {
      id = R.id.close_btn;
      // findChildViewById is generic, so the cast to ImageView happens at this assignment; a view
      // of another class under this id throws ClassCastException instead of reaching the null
      // check.
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.confirm_password_container;
      // Lookups search among rootView's descendants; passing a view whose subtree lacks this id
      // leads to the error path, not to a partial binding.
      RelativeLayout confirmPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordContainer == null) {
        break missingId;
      }

      id = R.id.enclosure;
      TextView enclosure = ViewBindings.findChildViewById(rootView, id);
      if (enclosure == null) {
        break missingId;
      }

      id = R.id.l_confirm_info;
      ImageView lConfirmInfo = ViewBindings.findChildViewById(rootView, id);
      if (lConfirmInfo == null) {
        break missingId;
      }

      id = R.id.l_email;
      InputEditTextView lEmail = ViewBindings.findChildViewById(rootView, id);
      if (lEmail == null) {
        break missingId;
      }

      id = R.id.l_info;
      ImageView lInfo = ViewBindings.findChildViewById(rootView, id);
      if (lInfo == null) {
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

      id = R.id.l_password_repeat;
      InputEditTextView lPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (lPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.l_term_a1;
      CheckBoxRegister lTermA1 = ViewBindings.findChildViewById(rootView, id);
      if (lTermA1 == null) {
        break missingId;
      }

      id = R.id.l_term_c_email;
      CheckBoxRegisterShort lTermCEmail = ViewBindings.findChildViewById(rootView, id);
      if (lTermCEmail == null) {
        break missingId;
      }

      id = R.id.l_term_d;
      CheckBoxRegisterShort lTermD = ViewBindings.findChildViewById(rootView, id);
      if (lTermD == null) {
        break missingId;
      }

      id = R.id.modules_bottom;
      LinearLayout modulesBottom = ViewBindings.findChildViewById(rootView, id);
      if (modulesBottom == null) {
        break missingId;
      }

      id = R.id.modules_overlay_menu;
      FrameLayout modulesOverlayMenu = ViewBindings.findChildViewById(rootView, id);
      if (modulesOverlayMenu == null) {
        break missingId;
      }

      id = R.id.modules_top;
      LinearLayout modulesTop = ViewBindings.findChildViewById(rootView, id);
      if (modulesTop == null) {
        break missingId;
      }

      id = R.id.page_join_program_account_create_create;
      Button pageJoinProgramAccountCreateCreate = ViewBindings.findChildViewById(rootView, id);
      if (pageJoinProgramAccountCreateCreate == null) {
        break missingId;
      }

      id = R.id.page_join_program_account_create_prompt;
      TextView pageJoinProgramAccountCreatePrompt = ViewBindings.findChildViewById(rootView, id);
      if (pageJoinProgramAccountCreatePrompt == null) {
        break missingId;
      }

      id = R.id.page_join_program_account_login_email;
      // The login email and password lookups use the same InputEditTextView type as lEmail and
      // lPassword; only the ids keep them apart, so swapped ids in the layout would bind the wrong
      // fields without any error.
      InputEditTextView pageJoinProgramAccountLoginEmail = ViewBindings.findChildViewById(rootView, id);
      if (pageJoinProgramAccountLoginEmail == null) {
        break missingId;
      }

      id = R.id.page_join_program_account_login_form_container;
      RelativeLayout pageJoinProgramAccountLoginFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageJoinProgramAccountLoginFormContainer == null) {
        break missingId;
      }

      id = R.id.page_join_program_account_login_login;
      Button pageJoinProgramAccountLoginLogin = ViewBindings.findChildViewById(rootView, id);
      if (pageJoinProgramAccountLoginLogin == null) {
        break missingId;
      }

      id = R.id.page_join_program_account_login_password;
      InputEditTextView pageJoinProgramAccountLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (pageJoinProgramAccountLoginPassword == null) {
        break missingId;
      }

      id = R.id.page_join_program_account_login_prompt;
      TextView pageJoinProgramAccountLoginPrompt = ViewBindings.findChildViewById(rootView, id);
      if (pageJoinProgramAccountLoginPrompt == null) {
        break missingId;
      }

      id = R.id.page_join_program_account_radio_group;
      // The group is bound on its own; the two buttons after it are also looked up from rootView,
      // not from the group.
      RadioGroup pageJoinProgramAccountRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (pageJoinProgramAccountRadioGroup == null) {
        break missingId;
      }

      id = R.id.page_join_program_account_radio_have_account;
      AppCompatRadioButton pageJoinProgramAccountRadioHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (pageJoinProgramAccountRadioHaveAccount == null) {
        break missingId;
      }

      id = R.id.page_join_program_account_radio_not_have_account;
      AppCompatRadioButton pageJoinProgramAccountRadioNotHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (pageJoinProgramAccountRadioNotHaveAccount == null) {
        break missingId;
      }

      // Both form containers, login and register, are bound together regardless of radio state;
      // showing or hiding them is left to callers.
      id = R.id.page_join_program_account_register_form_container;
      RelativeLayout pageJoinProgramAccountRegisterFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageJoinProgramAccountRegisterFormContainer == null) {
        break missingId;
      }

      id = R.id.page_join_program_title_text;
      TextView pageJoinProgramTitleText = ViewBindings.findChildViewById(rootView, id);
      if (pageJoinProgramTitleText == null) {
        break missingId;
      }

      id = R.id.page_search_top_bar;
      // The view declared under this id in the layout must be a SimpleNavigationBar or a subclass
      // for this cast to pass.
      SimpleNavigationBar pageSearchTopBar = ViewBindings.findChildViewById(rootView, id);
      if (pageSearchTopBar == null) {
        break missingId;
      }

      id = R.id.password_container;
      RelativeLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      // This id is camel case in the layout, so its constant is R.id.progressBar and the field
      // keeps the same name.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.register_more_benefits;
      TextView registerMoreBenefits = ViewBindings.findChildViewById(rootView, id);
      if (registerMoreBenefits == null) {
        break missingId;
      }

      id = R.id.scroll;
      // This is the last lookup; reaching the constructor requires all thirty-two to be non-null.
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type surfaces here as
      // ClassCastException after all the lookups.
      return new PageJoinProgramAccountBinding((RelativeLayout) rootView, closeBtn,
          confirmPasswordContainer, enclosure, lConfirmInfo, lEmail, lInfo, lLoginAgreement,
          lPassword, lPasswordRepeat, lTermA1, lTermCEmail, lTermD, modulesBottom,
          modulesOverlayMenu, modulesTop, pageJoinProgramAccountCreateCreate,
          pageJoinProgramAccountCreatePrompt, pageJoinProgramAccountLoginEmail,
          pageJoinProgramAccountLoginFormContainer, pageJoinProgramAccountLoginLogin,
          pageJoinProgramAccountLoginPassword, pageJoinProgramAccountLoginPrompt,
          pageJoinProgramAccountRadioGroup, pageJoinProgramAccountRadioHaveAccount,
          pageJoinProgramAccountRadioNotHaveAccount, pageJoinProgramAccountRegisterFormContainer,
          pageJoinProgramTitleText, pageSearchTopBar, passwordContainer, progressBar,
          registerMoreBenefits, scroll);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message shows the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, the same exception the null checks in
    // the simpler bind methods throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
