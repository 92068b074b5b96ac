/*
 * Holds typed references to the root ConstraintLayout of the page_fix_agreements layout and to 34
 * views found beneath it, so screen code can reach them without repeated lookups. Control enters
 * through either inflate overload, which inflates the layout and passes the new tree to bind, or
 * through bind directly when the view tree already exists. bind looks up each id in turn and calls
 * the private constructor only after all 34 are found; otherwise it throws, so no instance ever
 * exists with a null field. An instance keeps no other state; the views stay owned by whatever
 * hierarchy the root belongs to.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.CheckBoxRegister;
import com.mivivik.library.Custom.view.InputEditTextView;
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

/**
 * Implements ViewBinding so generic code can accept any binding and reach its root through
 * getRoot; the class is final and its constructor private, so bind is the only way to obtain an
 * instance.
 */
public final class PageFixAgreementsBinding implements ViewBinding {
  /**
   * The view bind received, typed as ConstraintLayout because bind casts to that type before
   * constructing; getRoot returns this same instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nothing in this class connects this checkbox to the yes and no checkboxes of the individual
   * sections; any such behaviour has to be wired by the code that uses the binding.
   */
  @NonNull
  public final CheckBoxRegister pageFixAgreementsAcceptAllCheckbox;

  /**
   * One of five InputEditTextView fields, with the last name, name, phone number and zip code
   * inputs; this class reads and validates no input values and only exposes the views.
   */
  @NonNull
  public final InputEditTextView pageFixAgreementsBirthDateInput;

  @NonNull
  public final LinearLayoutCompat pageFixAgreementsButtonsLayout;

  @NonNull
  public final Button pageFixAgreementsConfirm;

  /**
   * Container of the D agreement group; it and its No, Text, TextMore and Yes fields are each
   * looked up by id from the root, so the fields record nothing about which view is nested in
   * which.
   */
  @NonNull
  public final LinearLayoutCompat pageFixAgreementsDAgreement;

  @NonNull
  public final CheckBoxRegister pageFixAgreementsDAgreementNo;

  @NonNull
  public final AppCompatTextView pageFixAgreementsDAgreementText;

  @NonNull
  public final AppCompatTextView pageFixAgreementsDAgreementTextMore;

  @NonNull
  public final CheckBoxRegister pageFixAgreementsDAgreementYes;

  /**
   * Email group with the same shape as the D group: a container, a yes and a no CheckBoxRegister,
   * a text view and a text-more view.
   */
  @NonNull
  public final LinearLayoutCompat pageFixAgreementsEmailAgreement;

  @NonNull
  public final CheckBoxRegister pageFixAgreementsEmailAgreementNo;

  @NonNull
  public final AppCompatTextView pageFixAgreementsEmailAgreementText;

  @NonNull
  public final AppCompatTextView pageFixAgreementsEmailAgreementTextMore;

  @NonNull
  public final CheckBoxRegister pageFixAgreementsEmailAgreementYes;

  @NonNull
  public final InputEditTextView pageFixAgreementsLastNameInput;

  /**
   * Found by id anywhere beneath the root, not necessarily as a direct child, like every other
   * field here.
   */
  @NonNull
  public final LinearLayoutCompat pageFixAgreementsLayout;

  @NonNull
  public final Button pageFixAgreementsLogout;

  @NonNull
  public final InputEditTextView pageFixAgreementsNameInput;

  @NonNull
  public final SimpleNavigationBar pageFixAgreementsNavigationBar;

  @NonNull
  public final InputEditTextView pageFixAgreementsPhoneNumberInput;

  @NonNull
  public final ScrollView pageFixAgreementsScrollview;

  /**
   * SMS group with the same five parts as the D and email groups, but its text-more view is
   * declared with a different type.
   */
  @NonNull
  public final LinearLayoutCompat pageFixAgreementsSmsAgreement;

  @NonNull
  public final CheckBoxRegister pageFixAgreementsSmsAgreementNo;

  @NonNull
  public final AppCompatTextView pageFixAgreementsSmsAgreementText;

  /**
   * Declared as plain TextView, unlike the AppCompatTextView used for the D and email text-more
   * views, so AppCompatTextView-only methods need a cast here.
   */
  @NonNull
  public final TextView pageFixAgreementsSmsAgreementTextMore;

  @NonNull
  public final CheckBoxRegister pageFixAgreementsSmsAgreementYes;

  /**
   * SmykProgram group has a container, yes, no and text view but no text-more view, unlike the
   * other three agreement groups.
   */
  @NonNull
  public final LinearLayoutCompat pageFixAgreementsSmykProgram;

  @NonNull
  public final CheckBoxRegister pageFixAgreementsSmykProgramNo;

  @NonNull
  public final AppCompatTextView pageFixAgreementsSmykProgramText;

  @NonNull
  public final CheckBoxRegister pageFixAgreementsSmykProgramYes;

  @NonNull
  public final TextView pageFixAgreementsUpdateDataText;

  /**
   * Declared only as View, so just generic View operations such as visibility or background are
   * available without a cast.
   */
  @NonNull
  public final View pageFixAgreementsUpdateDataUnderline;

  @NonNull
  public final AppCompatTextView pageFixAgreementsWithdrawInfoText;

  @NonNull
  public final InputEditTextView pageFixAgreementsZipCodeInput;

  /**
   * Parameter order matches the field declaration order, and bind passes its locals positionally;
   * several neighbouring parameters share a type, such as the CheckBoxRegister No and Yes pairs,
   * so swapping two of them in either place would still compile but attach each field to the wrong
   * view.
   */
  private PageFixAgreementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBoxRegister pageFixAgreementsAcceptAllCheckbox,
      @NonNull InputEditTextView pageFixAgreementsBirthDateInput,
      @NonNull LinearLayoutCompat pageFixAgreementsButtonsLayout,
      @NonNull Button pageFixAgreementsConfirm,
      @NonNull LinearLayoutCompat pageFixAgreementsDAgreement,
      @NonNull CheckBoxRegister pageFixAgreementsDAgreementNo,
      @NonNull AppCompatTextView pageFixAgreementsDAgreementText,
      @NonNull AppCompatTextView pageFixAgreementsDAgreementTextMore,
      @NonNull CheckBoxRegister pageFixAgreementsDAgreementYes,
      @NonNull LinearLayoutCompat pageFixAgreementsEmailAgreement,
      @NonNull CheckBoxRegister pageFixAgreementsEmailAgreementNo,
      @NonNull AppCompatTextView pageFixAgreementsEmailAgreementText,
      @NonNull AppCompatTextView pageFixAgreementsEmailAgreementTextMore,
      @NonNull CheckBoxRegister pageFixAgreementsEmailAgreementYes,
      @NonNull InputEditTextView pageFixAgreementsLastNameInput,
      @NonNull LinearLayoutCompat pageFixAgreementsLayout, @NonNull Button pageFixAgreementsLogout,
      @NonNull InputEditTextView pageFixAgreementsNameInput,
      @NonNull SimpleNavigationBar pageFixAgreementsNavigationBar,
      @NonNull InputEditTextView pageFixAgreementsPhoneNumberInput,
      @NonNull ScrollView pageFixAgreementsScrollview,
      @NonNull LinearLayoutCompat pageFixAgreementsSmsAgreement,
      @NonNull CheckBoxRegister pageFixAgreementsSmsAgreementNo,
      @NonNull AppCompatTextView pageFixAgreementsSmsAgreementText,
      @NonNull TextView pageFixAgreementsSmsAgreementTextMore,
      @NonNull CheckBoxRegister pageFixAgreementsSmsAgreementYes,
      @NonNull LinearLayoutCompat pageFixAgreementsSmykProgram,
      @NonNull CheckBoxRegister pageFixAgreementsSmykProgramNo,
      @NonNull AppCompatTextView pageFixAgreementsSmykProgramText,
      @NonNull CheckBoxRegister pageFixAgreementsSmykProgramYes,
      @NonNull TextView pageFixAgreementsUpdateDataText,
      @NonNull View pageFixAgreementsUpdateDataUnderline,
      @NonNull AppCompatTextView pageFixAgreementsWithdrawInfoText,
      @NonNull InputEditTextView pageFixAgreementsZipCodeInput) {
    this.rootView = rootView;
    this.pageFixAgreementsAcceptAllCheckbox = pageFixAgreementsAcceptAllCheckbox;
    this.pageFixAgreementsBirthDateInput = pageFixAgreementsBirthDateInput;
    this.pageFixAgreementsButtonsLayout = pageFixAgreementsButtonsLayout;
    this.pageFixAgreementsConfirm = pageFixAgreementsConfirm;
    this.pageFixAgreementsDAgreement = pageFixAgreementsDAgreement;
    this.pageFixAgreementsDAgreementNo = pageFixAgreementsDAgreementNo;
    this.pageFixAgreementsDAgreementText = pageFixAgreementsDAgreementText;
    this.pageFixAgreementsDAgreementTextMore = pageFixAgreementsDAgreementTextMore;
    this.pageFixAgreementsDAgreementYes = pageFixAgreementsDAgreementYes;
    this.pageFixAgreementsEmailAgreement = pageFixAgreementsEmailAgreement;
    this.pageFixAgreementsEmailAgreementNo = pageFixAgreementsEmailAgreementNo;
    this.pageFixAgreementsEmailAgreementText = pageFixAgreementsEmailAgreementText;
    this.pageFixAgreementsEmailAgreementTextMore = pageFixAgreementsEmailAgreementTextMore;
    this.pageFixAgreementsEmailAgreementYes = pageFixAgreementsEmailAgreementYes;
    this.pageFixAgreementsLastNameInput = pageFixAgreementsLastNameInput;
    this.pageFixAgreementsLayout = pageFixAgreementsLayout;
    this.pageFixAgreementsLogout = pageFixAgreementsLogout;
    this.pageFixAgreementsNameInput = pageFixAgreementsNameInput;
    this.pageFixAgreementsNavigationBar = pageFixAgreementsNavigationBar;
    this.pageFixAgreementsPhoneNumberInput = pageFixAgreementsPhoneNumberInput;
    this.pageFixAgreementsScrollview = pageFixAgreementsScrollview;
    this.pageFixAgreementsSmsAgreement = pageFixAgreementsSmsAgreement;
    this.pageFixAgreementsSmsAgreementNo = pageFixAgreementsSmsAgreementNo;
    this.pageFixAgreementsSmsAgreementText = pageFixAgreementsSmsAgreementText;
    this.pageFixAgreementsSmsAgreementTextMore = pageFixAgreementsSmsAgreementTextMore;
    this.pageFixAgreementsSmsAgreementYes = pageFixAgreementsSmsAgreementYes;
    this.pageFixAgreementsSmykProgram = pageFixAgreementsSmykProgram;
    this.pageFixAgreementsSmykProgramNo = pageFixAgreementsSmykProgramNo;
    this.pageFixAgreementsSmykProgramText = pageFixAgreementsSmykProgramText;
    this.pageFixAgreementsSmykProgramYes = pageFixAgreementsSmykProgramYes;
    this.pageFixAgreementsUpdateDataText = pageFixAgreementsUpdateDataText;
    this.pageFixAgreementsUpdateDataUnderline = pageFixAgreementsUpdateDataUnderline;
    this.pageFixAgreementsWithdrawInfoText = pageFixAgreementsWithdrawInfoText;
    this.pageFixAgreementsZipCodeInput = pageFixAgreementsZipCodeInput;
  }

  /**
   * Narrows the View return type declared by ViewBinding to ConstraintLayout, so callers get
   * layout-specific methods on the root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build LayoutParams for the root, so layout_ attributes on
   * the root element are not applied; the caller is responsible for placing the returned root into
   * a hierarchy.
   */
  @NonNull
  public static PageFixAgreementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Supplying a parent lets the inflater build LayoutParams for the root from that parent even
   * when attachToParent is false.
   */
  @NonNull
  public static PageFixAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested, because with true the
    // inflater returns the parent rather than the layout root, and bind would then cast and search
    // the wrong view.
    View root = inflater.inflate(R.layout.page_fix_agreements, parent, false);
    // parent is declared nullable, but this branch dereferences it, so attachToParent true with a
    // null parent throws NullPointerException after the layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so a layout resource lacking one of the required ids makes
    // inflate itself throw instead of returning a partial binding.
    return bind(root);
  }

  /**
   * Accepts any existing tree that contains all 34 ids beneath a ConstraintLayout root, not only
   * one produced by inflate here; the root type is checked only at the final cast, after every
   * lookup.
   */
  @NonNull
  public static PageFixAgreementsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // break missingId jumps past the return to the error path after the block; because id is
    // assigned before each lookup, it still holds the id that failed when control leaves.
    missingId: {
      // Lookups run in field declaration order, so when several views are missing only the first
      // one in this sequence is reported; for example, with the birth date and zip code inputs
      // both absent, the checkbox is found, id becomes page_fix_agreements_birth_date_input, that
      // check fails, and the zip code input is never looked up.
      id = R.id.page_fix_agreements_accept_all_checkbox;
      // The search covers descendants of rootView, and the result is assigned to the declared type
      // through a generic cast, so a view that has this id but is of another class throws
      // ClassCastException here rather than producing null.
      CheckBoxRegister pageFixAgreementsAcceptAllCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (pageFixAgreementsAcceptAllCheckbox == null) {
        break missingId;
      }

      id = R.id.page_fix_agreements_birth_date_input;
      InputEditTextView pageFixAgreementsBirthDateInput = ViewBindings.findChildViewById(rootView, id);
      if (pageFixAgreementsBirthDateInput == null) {
        break missingId;
      }

      id = R.id.page_fix_agreements_buttons_layout;
      LinearLayoutCompat pageFixAgreementsButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageFixAgreementsButtonsLayout == null) {
        break missingId;
      }

      id = R.id.page_fix_agreements_confirm;
      Button pageFixAgreementsConfirm = ViewBindings.findChildViewById(rootView, id);
      if (pageFixAgreementsConfirm == null) {
        break missingId;
      }

      id = R.id.page_fix_agreements_d_agreement;
      LinearLayoutCompat pageFixAgreementsDAgreement = ViewBindings.findChildViewById(rootView, id);
      if (pageFixAgreementsDAgreement == null) {
        break missingId;
      }

      id = R.id.page_fix_agreements_d_agreement_no;
      CheckBoxRegister pageFixAgreementsDAgreementNo = ViewBindings.findChildViewById(rootView, id);
      if (pageFixAgreementsDAgreementNo == null) {
        break missingId;
      }

      id = R.id.page_fix_agreements_d_agreement_text;
      AppCompatTextView pageFixAgreementsDAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (pageFixAgreementsDAgreementText == null) {
        break missingId;
      }

      id = R.id.page_fix_agreements_d_agreement_text_more;
      AppCompatTextView pageFixAgreementsDAgreementTextMore = ViewBindings.findChildViewById(rootView, id);
      if (pageFixAgreementsDAgreementTextMore == null) {
        break missingId;
      }

      id = R.id.page_fix_agreements_d_agreement_yes;
      CheckBoxRegister pageFixAgreementsDAgreementYes = ViewBindings.findChildViewById(rootView, id);
      if (pageFixAgreementsDAgreementYes == null) {
        break missingId;
      }

      id = R.id.page_fix_agreements_email_agreement;
      LinearLayoutCompat pageFixAgreementsEmailAgreement = ViewBindings.findChildViewById(rootView, id);
      if (pageFixAgreementsEmailAgreement == null) {
        break missingId;
      }

      id = R.id.page_fix_agreements_email_agreement_no;
      CheckBoxRegister pageFixAgreementsEmailAgreementNo = ViewBindings.findChildViewById(rootView, id);
      if (pageFixAgreementsEmailAgreementNo == null) {
        break missingId;
      }

      id = R.id.page_fix_agreements_email_agreement_text;
      AppCompatTextView pageFixAgreementsEmailAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (pageFixAgreementsEmailAgreementText == null) {
        break missingId;
      }

      id = R.id.page_fix_agreements_email_agreement_text_more;
      AppCompatTextView pageFixAgreementsEmailAgreementTextMore = ViewBindings.findChildViewById(rootView, id);
      if (pageFixAgreementsEmailAgreementTextMore == null) {
        break missingId;
      }

      id = R.id.page_fix_agreements_email_agreement_yes;
      CheckBoxRegister pageFixAgreementsEmailAgreementYes = ViewBindings.findChildViewById(rootView, id);
      if (pageFixAgreementsEmailAgreementYes == null) {
        break missingId;
      }

      id = R.id.page_fix_agreements_last_name_input;
      InputEditTextView pageFixAgreementsLastNameInput = ViewBindings.findChildViewById(rootView, id);
      if (pageFixAgreementsLastNameInput == null) {
        break missingId;
      }

      id = R.id.page_fix_agreements_layout;
      LinearLayoutCompat pageFixAgreementsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageFixAgreementsLayout == null) {
        break missingId;
      }

      id = R.id.page_fix_agreements_logout;
      Button pageFixAgreementsLogout = ViewBindings.findChildViewById(rootView, id);
      if (pageFixAgreementsLogout == null) {
        break missingId;
      }

      id = R.id.page_fix_agreements_name_input;
      InputEditTextView pageFixAgreementsNameInput = ViewBindings.findChildViewById(rootView, id);
      if (pageFixAgreementsNameInput == null) {
        break missingId;
      }

      id = R.id.page_fix_agreements_navigation_bar;
      SimpleNavigationBar pageFixAgreementsNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (pageFixAgreementsNavigationBar == null) {
        break missingId;
      }

      id = R.id.page_fix_agreements_phone_number_input;
      InputEditTextView pageFixAgreementsPhoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (pageFixAgreementsPhoneNumberInput == null) {
        break missingId;
      }

      id = R.id.page_fix_agreements_scrollview;
      ScrollView pageFixAgreementsScrollview = ViewBindings.findChildViewById(rootView, id);
      if (pageFixAgreementsScrollview == null) {
        break missingId;
      }

      id = R.id.page_fix_agreements_sms_agreement;
      LinearLayoutCompat pageFixAgreementsSmsAgreement = ViewBindings.findChildViewById(rootView, id);
      if (pageFixAgreementsSmsAgreement == null) {
        break missingId;
      }

      id = R.id.page_fix_agreements_sms_agreement_no;
      CheckBoxRegister pageFixAgreementsSmsAgreementNo = ViewBindings.findChildViewById(rootView, id);
      if (pageFixAgreementsSmsAgreementNo == null) {
        break missingId;
      }

      id = R.id.page_fix_agreements_sms_agreement_text;
      AppCompatTextView pageFixAgreementsSmsAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (pageFixAgreementsSmsAgreementText == null) {
        break missingId;
      }

      id = R.id.page_fix_agreements_sms_agreement_text_more;
      TextView pageFixAgreementsSmsAgreementTextMore = ViewBindings.findChildViewById(rootView, id);
      if (pageFixAgreementsSmsAgreementTextMore == null) {
        break missingId;
      }

      id = R.id.page_fix_agreements_sms_agreement_yes;
      CheckBoxRegister pageFixAgreementsSmsAgreementYes = ViewBindings.findChildViewById(rootView, id);
      if (pageFixAgreementsSmsAgreementYes == null) {
        break missingId;
      }

      id = R.id.page_fix_agreements_smyk_program;
      LinearLayoutCompat pageFixAgreementsSmykProgram = ViewBindings.findChildViewById(rootView, id);
      if (pageFixAgreementsSmykProgram == null) {
        break missingId;
      }

      id = R.id.page_fix_agreements_smyk_program_no;
      CheckBoxRegister pageFixAgreementsSmykProgramNo = ViewBindings.findChildViewById(rootView, id);
      if (pageFixAgreementsSmykProgramNo == null) {
        break missingId;
      }

      id = R.id.page_fix_agreements_smyk_program_text;
      AppCompatTextView pageFixAgreementsSmykProgramText = ViewBindings.findChildViewById(rootView, id);
      if (pageFixAgreementsSmykProgramText == null) {
        break missingId;
      }

      id = R.id.page_fix_agreements_smyk_program_yes;
      CheckBoxRegister pageFixAgreementsSmykProgramYes = ViewBindings.findChildViewById(rootView, id);
      if (pageFixAgreementsSmykProgramYes == null) {
        break missingId;
      }

      id = R.id.page_fix_agreements_update_data_text;
      TextView pageFixAgreementsUpdateDataText = ViewBindings.findChildViewById(rootView, id);
      if (pageFixAgreementsUpdateDataText == null) {
        break missingId;
      }

      id = R.id.page_fix_agreements_update_data_underline;
      View pageFixAgreementsUpdateDataUnderline = ViewBindings.findChildViewById(rootView, id);
      if (pageFixAgreementsUpdateDataUnderline == null) {
        break missingId;
      }

      id = R.id.page_fix_agreements_withdraw_info_text;
      AppCompatTextView pageFixAgreementsWithdrawInfoText = ViewBindings.findChildViewById(rootView, id);
      if (pageFixAgreementsWithdrawInfoText == null) {
        break missingId;
      }

      id = R.id.page_fix_agreements_zip_code_input;
      InputEditTextView pageFixAgreementsZipCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (pageFixAgreementsZipCodeInput == null) {
        break missingId;
      }

      // This is the first point where the root's type matters; a root that is not a
      // ConstraintLayout passes every lookup above and fails only at this cast with
      // ClassCastException, not the missing-view error.
      return new PageFixAgreementsBinding((ConstraintLayout) rootView,
          pageFixAgreementsAcceptAllCheckbox, pageFixAgreementsBirthDateInput,
          pageFixAgreementsButtonsLayout, pageFixAgreementsConfirm, pageFixAgreementsDAgreement,
          pageFixAgreementsDAgreementNo, pageFixAgreementsDAgreementText,
          pageFixAgreementsDAgreementTextMore, pageFixAgreementsDAgreementYes,
          pageFixAgreementsEmailAgreement, pageFixAgreementsEmailAgreementNo,
          pageFixAgreementsEmailAgreementText, pageFixAgreementsEmailAgreementTextMore,
          pageFixAgreementsEmailAgreementYes, pageFixAgreementsLastNameInput,
          pageFixAgreementsLayout, pageFixAgreementsLogout, pageFixAgreementsNameInput,
          pageFixAgreementsNavigationBar, pageFixAgreementsPhoneNumberInput,
          pageFixAgreementsScrollview, pageFixAgreementsSmsAgreement,
          pageFixAgreementsSmsAgreementNo, pageFixAgreementsSmsAgreementText,
          pageFixAgreementsSmsAgreementTextMore, pageFixAgreementsSmsAgreementYes,
          pageFixAgreementsSmykProgram, pageFixAgreementsSmykProgramNo,
          pageFixAgreementsSmykProgramText, pageFixAgreementsSmykProgramYes,
          pageFixAgreementsUpdateDataText, pageFixAgreementsUpdateDataUnderline,
          pageFixAgreementsWithdrawInfoText, pageFixAgreementsZipCodeInput);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in something
    // like id/page_fix_agreements_zip_code_input; the String may reuse the label's name because
    // Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so a caller that wants to recover from a
    // layout missing a required view has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
