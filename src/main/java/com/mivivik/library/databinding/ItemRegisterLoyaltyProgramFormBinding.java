/*
 * Binds the loyalty-program registration form layout, exposing its text inputs, checkbox views,
 * radio group, two radio buttons, three text views and close icon as typed, non-null fields.
 * inflate builds the tree from item_register_loyalty_program_form and passes it to bind. bind
 * finds each child by id in a fixed order and either returns a fully filled binding or throws at
 * the first id it cannot find. The constructor is reached only after every lookup succeeds, so no
 * field of a built binding is null.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.CheckBoxRegister;
import com.mivivik.library.Custom.view.CheckBoxRegisterShort;
import com.mivivik.library.Custom.view.InputEditTextView;
import com.mivivik.library.R;

public final class ItemRegisterLoyaltyProgramFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBoxRegister checkAllCheckboxes;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final InputEditTextView lBirthdate;

  @NonNull
  public final InputEditTextView lName;

  @NonNull
  public final InputEditTextView lPhoneNumber;

  @NonNull
  public final InputEditTextView lSurname;

  @NonNull
  public final CheckBoxRegister lTermA1;

  @NonNull
  public final CheckBoxRegisterShort lTermCEmail;

  @NonNull
  public final CheckBoxRegisterShort lTermCSms;

  @NonNull
  public final CheckBoxRegisterShort lTermD;

  @NonNull
  public final InputEditTextView lZipCode;

  /**
   * This is the same object as rootView. bind uses the root itself here and does not look up a
   * child.
   */
  @NonNull
  public final LinearLayout pageJoinProgramAccountRegisterFormContainer;

  @NonNull
  public final RadioGroup pageJoinProgramRadioGroup;

  @NonNull
  public final TextView registerToLoyaltyProgramCreatePrompt;

  @NonNull
  public final TextView registerToLoyaltyProgramHeader;

  @NonNull
  public final TextView registerToLoyaltyProgramMoreBenefits;

  @NonNull
  public final AppCompatRadioButton registerToLoyaltyProgramRadioFemale;

  @NonNull
  public final AppCompatRadioButton registerToLoyaltyProgramRadioMale;

  /**
   * Only bind calls this, once all lookups have succeeded. It only stores the references, with no
   * checks of its own.
   */
  private ItemRegisterLoyaltyProgramFormBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBoxRegister checkAllCheckboxes, @NonNull ImageView closeBtn,
      @NonNull InputEditTextView lBirthdate, @NonNull InputEditTextView lName,
      @NonNull InputEditTextView lPhoneNumber, @NonNull InputEditTextView lSurname,
      @NonNull CheckBoxRegister lTermA1, @NonNull CheckBoxRegisterShort lTermCEmail,
      @NonNull CheckBoxRegisterShort lTermCSms, @NonNull CheckBoxRegisterShort lTermD,
      @NonNull InputEditTextView lZipCode,
      @NonNull LinearLayout pageJoinProgramAccountRegisterFormContainer,
      @NonNull RadioGroup pageJoinProgramRadioGroup,
      @NonNull TextView registerToLoyaltyProgramCreatePrompt,
      @NonNull TextView registerToLoyaltyProgramHeader,
      @NonNull TextView registerToLoyaltyProgramMoreBenefits,
      @NonNull AppCompatRadioButton registerToLoyaltyProgramRadioFemale,
      @NonNull AppCompatRadioButton registerToLoyaltyProgramRadioMale) {
    this.rootView = rootView;
    this.checkAllCheckboxes = checkAllCheckboxes;
    this.closeBtn = closeBtn;
    this.lBirthdate = lBirthdate;
    this.lName = lName;
    this.lPhoneNumber = lPhoneNumber;
    this.lSurname = lSurname;
    this.lTermA1 = lTermA1;
    this.lTermCEmail = lTermCEmail;
    this.lTermCSms = lTermCSms;
    this.lTermD = lTermD;
    this.lZipCode = lZipCode;
    this.pageJoinProgramAccountRegisterFormContainer = pageJoinProgramAccountRegisterFormContainer;
    this.pageJoinProgramRadioGroup = pageJoinProgramRadioGroup;
    this.registerToLoyaltyProgramCreatePrompt = registerToLoyaltyProgramCreatePrompt;
    this.registerToLoyaltyProgramHeader = registerToLoyaltyProgramHeader;
    this.registerToLoyaltyProgramMoreBenefits = registerToLoyaltyProgramMoreBenefits;
    this.registerToLoyaltyProgramRadioFemale = registerToLoyaltyProgramRadioFemale;
    this.registerToLoyaltyProgramRadioMale = registerToLoyaltyProgramRadioMale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegisterLoyaltyProgramFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root stands alone until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegisterLoyaltyProgramFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand means bind always works on the inflated root and
    // not on the parent.
    View root = inflater.inflate(R.layout.item_register_loyalty_program_form, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs seventeen lookups below rootView and takes the root itself as the form container. The
   * first lookup that returns null ends the search, and its id becomes the one named in the
   * exception.
   */
  @NonNull
  public static ItemRegisterLoyaltyProgramFormBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // The order of the lookups decides which id is reported. For example, if both close_btn and
      // l_zip_code are absent, the search stops at close_btn, so the message names close_btn and
      // never reaches l_zip_code.
      id = R.id.check_all_checkboxes;
      // The result is cast to the declared type at this assignment, so a view found under this id
      // but of a different class throws ClassCastException instead of taking the null path.
      CheckBoxRegister checkAllCheckboxes = ViewBindings.findChildViewById(rootView, id);
      if (checkAllCheckboxes == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.l_birthdate;
      InputEditTextView lBirthdate = ViewBindings.findChildViewById(rootView, id);
      if (lBirthdate == null) {
        break missingId;
      }

      id = R.id.l_name;
      InputEditTextView lName = ViewBindings.findChildViewById(rootView, id);
      if (lName == null) {
        break missingId;
      }

      id = R.id.l_phone_number;
      InputEditTextView lPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (lPhoneNumber == null) {
        break missingId;
      }

      id = R.id.l_surname;
      InputEditTextView lSurname = ViewBindings.findChildViewById(rootView, id);
      if (lSurname == null) {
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

      id = R.id.l_term_c_sms;
      CheckBoxRegisterShort lTermCSms = ViewBindings.findChildViewById(rootView, id);
      if (lTermCSms == null) {
        break missingId;
      }

      id = R.id.l_term_d;
      CheckBoxRegisterShort lTermD = ViewBindings.findChildViewById(rootView, id);
      if (lTermD == null) {
        break missingId;
      }

      id = R.id.l_zip_code;
      InputEditTextView lZipCode = ViewBindings.findChildViewById(rootView, id);
      if (lZipCode == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps its last value. If the root is not a LinearLayout,
      // this cast throws ClassCastException before the radio group is looked up.
      LinearLayout pageJoinProgramAccountRegisterFormContainer = (LinearLayout) rootView;

      id = R.id.page_join_program_radio_group;
      RadioGroup pageJoinProgramRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (pageJoinProgramRadioGroup == null) {
        break missingId;
      }

      id = R.id.register_to_loyalty_program_create_prompt;
      TextView registerToLoyaltyProgramCreatePrompt = ViewBindings.findChildViewById(rootView, id);
      if (registerToLoyaltyProgramCreatePrompt == null) {
        break missingId;
      }

      id = R.id.register_to_loyalty_program_header;
      TextView registerToLoyaltyProgramHeader = ViewBindings.findChildViewById(rootView, id);
      if (registerToLoyaltyProgramHeader == null) {
        break missingId;
      }

      id = R.id.register_to_loyalty_program_more_benefits;
      TextView registerToLoyaltyProgramMoreBenefits = ViewBindings.findChildViewById(rootView, id);
      if (registerToLoyaltyProgramMoreBenefits == null) {
        break missingId;
      }

      // Both radio buttons are searched for from the root, not inside pageJoinProgramRadioGroup,
      // so the lookup succeeds wherever they sit in the tree.
      id = R.id.register_to_loyalty_program_radio_female;
      AppCompatRadioButton registerToLoyaltyProgramRadioFemale = ViewBindings.findChildViewById(rootView, id);
      if (registerToLoyaltyProgramRadioFemale == null) {
        break missingId;
      }

      id = R.id.register_to_loyalty_program_radio_male;
      AppCompatRadioButton registerToLoyaltyProgramRadioMale = ViewBindings.findChildViewById(rootView, id);
      if (registerToLoyaltyProgramRadioMale == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. rootView is cast again here, so rootView and
      // pageJoinProgramAccountRegisterFormContainer refer to the same LinearLayout.
      return new ItemRegisterLoyaltyProgramFormBinding((LinearLayout) rootView,
          checkAllCheckboxes, closeBtn, lBirthdate, lName, lPhoneNumber, lSurname, lTermA1,
          lTermCEmail, lTermCSms, lTermD, lZipCode, pageJoinProgramAccountRegisterFormContainer,
          pageJoinProgramRadioGroup, registerToLoyaltyProgramCreatePrompt,
          registerToLoyaltyProgramHeader, registerToLoyaltyProgramMoreBenefits,
          registerToLoyaltyProgramRadioFemale, registerToLoyaltyProgramRadioMale);
    }
    // For a missing close_btn, getResourceName gives the package:id/close_btn form, so the message
    // reads "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
