/*
 * Ties the page_personal_data layout to fifteen typed view references: two InputEditTextViews,
 * three CheckBoxRegister consents, four buttons, two text views, a navigation bar, a progress bar
 * and two containers. Control runs from inflate through bind to the private constructor. bind
 * fetches each view by ID in a fixed order and either returns a fully populated instance or
 * throws, naming the first absent ID. The instance holds no other state and its fields never
 * change.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.CheckBoxRegister;
import com.mivivik.library.Custom.view.InputEditTextView;
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.R;

public final class PagePersonalDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayoutCompat here, while the same R.id.modules_bottom is bound as a plain
   * LinearLayout by the loyalty registration page, so each layout decides which class must sit
   * under this ID.
   */
  @NonNull
  public final LinearLayoutCompat modulesBottom;

  @NonNull
  public final FrameLayout modulesOverlayMenu;

  @NonNull
  public final Button pagePersonalDataCancel;

  @NonNull
  public final TextView pagePersonalDataChangePassword;

  /**
   * The three consent fields share the CheckBoxRegister type and are told apart only by ID, so
   * swapping IDs in the layout swaps their meaning without any error.
   */
  @NonNull
  public final CheckBoxRegister pagePersonalDataConsentD;

  @NonNull
  public final CheckBoxRegister pagePersonalDataConsentEmail;

  @NonNull
  public final CheckBoxRegister pagePersonalDataConsentSms;

  @NonNull
  public final InputEditTextView pagePersonalDataEmailInput;

  @NonNull
  public final TextView pagePersonalDataEnclosure;

  @NonNull
  public final SimpleNavigationBar pagePersonalDataNavigationBar;

  @NonNull
  public final InputEditTextView pagePersonalDataPhoneNumberInput;

  @NonNull
  public final ProgressBar pagePersonalDataProgressBar;

  @NonNull
  public final Button pagePersonalDataRemoveAccount;

  @NonNull
  public final Button pagePersonalDataSaveChanges;

  @NonNull
  public final Button pagePersonalDataUnsubscribeFromLoyaltyProgram;

  /**
   * Arguments are positional and several share a type (four Buttons, three CheckBoxRegisters, two
   * InputEditTextViews, two TextViews), so reordering parameters here or in the call in bind would
   * compile yet wire views to the wrong fields.
   */
  private PagePersonalDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat modulesBottom, @NonNull FrameLayout modulesOverlayMenu,
      @NonNull Button pagePersonalDataCancel, @NonNull TextView pagePersonalDataChangePassword,
      @NonNull CheckBoxRegister pagePersonalDataConsentD,
      @NonNull CheckBoxRegister pagePersonalDataConsentEmail,
      @NonNull CheckBoxRegister pagePersonalDataConsentSms,
      @NonNull InputEditTextView pagePersonalDataEmailInput,
      @NonNull TextView pagePersonalDataEnclosure,
      @NonNull SimpleNavigationBar pagePersonalDataNavigationBar,
      @NonNull InputEditTextView pagePersonalDataPhoneNumberInput,
      @NonNull ProgressBar pagePersonalDataProgressBar, @NonNull Button pagePersonalDataRemoveAccount,
      @NonNull Button pagePersonalDataSaveChanges,
      @NonNull Button pagePersonalDataUnsubscribeFromLoyaltyProgram) {
    this.rootView = rootView;
    this.modulesBottom = modulesBottom;
    this.modulesOverlayMenu = modulesOverlayMenu;
    this.pagePersonalDataCancel = pagePersonalDataCancel;
    this.pagePersonalDataChangePassword = pagePersonalDataChangePassword;
    this.pagePersonalDataConsentD = pagePersonalDataConsentD;
    this.pagePersonalDataConsentEmail = pagePersonalDataConsentEmail;
    this.pagePersonalDataConsentSms = pagePersonalDataConsentSms;
    this.pagePersonalDataEmailInput = pagePersonalDataEmailInput;
    this.pagePersonalDataEnclosure = pagePersonalDataEnclosure;
    this.pagePersonalDataNavigationBar = pagePersonalDataNavigationBar;
    this.pagePersonalDataPhoneNumberInput = pagePersonalDataPhoneNumberInput;
    this.pagePersonalDataProgressBar = pagePersonalDataProgressBar;
    this.pagePersonalDataRemoveAccount = pagePersonalDataRemoveAccount;
    this.pagePersonalDataSaveChanges = pagePersonalDataSaveChanges;
    this.pagePersonalDataUnsubscribeFromLoyaltyProgram = pagePersonalDataUnsubscribeFromLoyaltyProgram;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, typed as ConstraintLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static PagePersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no LayoutParams for the root, so layout_ attributes
    // on the root element are ignored; the root gets whatever default params a container assigns
    // when it is added later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagePersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build LayoutParams of its type; attachToRoot stays
    // false so that attaching is decided explicitly below.
    View root = inflater.inflate(R.layout.page_personal_data, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent and stays there.
    return bind(root);
  }

  @NonNull
  public static PagePersonalDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Fifteen lookups run in field order, each assigning id before searching and breaking at the
    // first null. Example: if only the enclosure text and the save button are absent, the eight
    // lookups before the enclosure succeed and the ninth breaks. The message then names
    // page_personal_data_enclosure, and the save button is never reached.
    missingId: {
      id = R.id.modules_bottom;
      // findChildViewById searches rootView's children and their subtrees, not rootView itself.
      // The assignment to a typed local checks the class, so a view of another type under this ID
      // throws ClassCastException instead of reaching the break.
      LinearLayoutCompat modulesBottom = ViewBindings.findChildViewById(rootView, id);
      if (modulesBottom == null) {
        break missingId;
      }

      id = R.id.modules_overlay_menu;
      FrameLayout modulesOverlayMenu = ViewBindings.findChildViewById(rootView, id);
      if (modulesOverlayMenu == null) {
        break missingId;
      }

      id = R.id.page_personal_data_cancel;
      Button pagePersonalDataCancel = ViewBindings.findChildViewById(rootView, id);
      if (pagePersonalDataCancel == null) {
        break missingId;
      }

      id = R.id.page_personal_data_change_password;
      TextView pagePersonalDataChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (pagePersonalDataChangePassword == null) {
        break missingId;
      }

      id = R.id.page_personal_data_consent_d;
      CheckBoxRegister pagePersonalDataConsentD = ViewBindings.findChildViewById(rootView, id);
      if (pagePersonalDataConsentD == null) {
        break missingId;
      }

      id = R.id.page_personal_data_consent_email;
      CheckBoxRegister pagePersonalDataConsentEmail = ViewBindings.findChildViewById(rootView, id);
      if (pagePersonalDataConsentEmail == null) {
        break missingId;
      }

      id = R.id.page_personal_data_consent_sms;
      CheckBoxRegister pagePersonalDataConsentSms = ViewBindings.findChildViewById(rootView, id);
      if (pagePersonalDataConsentSms == null) {
        break missingId;
      }

      id = R.id.page_personal_data_email_input;
      InputEditTextView pagePersonalDataEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (pagePersonalDataEmailInput == null) {
        break missingId;
      }

      id = R.id.page_personal_data_enclosure;
      TextView pagePersonalDataEnclosure = ViewBindings.findChildViewById(rootView, id);
      if (pagePersonalDataEnclosure == null) {
        break missingId;
      }

      id = R.id.page_personal_data_navigation_bar;
      SimpleNavigationBar pagePersonalDataNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (pagePersonalDataNavigationBar == null) {
        break missingId;
      }

      id = R.id.page_personal_data_phone_number_input;
      InputEditTextView pagePersonalDataPhoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (pagePersonalDataPhoneNumberInput == null) {
        break missingId;
      }

      id = R.id.page_personal_data_progress_bar;
      ProgressBar pagePersonalDataProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pagePersonalDataProgressBar == null) {
        break missingId;
      }

      id = R.id.page_personal_data_remove_account;
      Button pagePersonalDataRemoveAccount = ViewBindings.findChildViewById(rootView, id);
      if (pagePersonalDataRemoveAccount == null) {
        break missingId;
      }

      id = R.id.page_personal_data_save_changes;
      Button pagePersonalDataSaveChanges = ViewBindings.findChildViewById(rootView, id);
      if (pagePersonalDataSaveChanges == null) {
        break missingId;
      }

      id = R.id.page_personal_data_unsubscribe_from_loyalty_program;
      Button pagePersonalDataUnsubscribeFromLoyaltyProgram = ViewBindings.findChildViewById(rootView, id);
      if (pagePersonalDataUnsubscribeFromLoyaltyProgram == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // even though every child was found.
      return new PagePersonalDataBinding((ConstraintLayout) rootView, modulesBottom,
          modulesOverlayMenu, pagePersonalDataCancel, pagePersonalDataChangePassword,
          pagePersonalDataConsentD, pagePersonalDataConsentEmail, pagePersonalDataConsentSms,
          pagePersonalDataEmailInput, pagePersonalDataEnclosure, pagePersonalDataNavigationBar,
          pagePersonalDataPhoneNumberInput, pagePersonalDataProgressBar,
          pagePersonalDataRemoveAccount, pagePersonalDataSaveChanges,
          pagePersonalDataUnsubscribeFromLoyaltyProgram);
    }
    // getResourceName returns the package:type/entry form, which makes the message readable; it is
    // only reached after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
