/*
 * An account settings screen: it shows the email, phone number and three consent checkboxes and
 * saves changes. It also offers account removal, leaving the loyalty program and a link to a
 * password page. PersonalDataViewModel supplies account data through one LiveData and outcomes
 * through an event stream; both are observed against the view lifecycle, while clicks call into
 * the view model. Removal and unsubscribing each go through a yes/no InfoDialog held in one shared
 * field, so at most one such dialog is open at a time. The AccountRemoved event ends in a logout.
 */
package com.mivivik.library.Pages.PersonalDataPage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.mivivik.library.Actions.ActionLogOut;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Custom.view.CheckBoxRegister;
import com.mivivik.library.Custom.view.InputEditTextView;
import com.mivivik.library.Modules.Form.FormHelper;
import com.mivivik.library.Modules.NavigationBar.in_app.NavBarUtils;
import com.mivivik.library.Pages.CardBenefit.TopToast;
import com.mivivik.library.R;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.UI;

public class PersonalDataPage extends BasePageFragment implements View.OnClickListener {

  private InputEditTextView email, phoneNumber;
  private Button removeAccount, save, cancel;
  private TextView changePassword, enclosure;
  private CheckBoxRegister consentEmail, consentSms, consentD;
  private ProgressBar progressBar;
  /**
   * Non-null exactly while a confirmation dialog from removeAccount or
   * unsubscribeFromLoyaltyProgram is open; the dialog's dismiss callback clears it.
   */
  private InfoDialog infoDialog;

  private PersonalDataViewModel viewModel;

  public static PersonalDataPage newInstance(){
    return new PersonalDataPage();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Scoped to this fragment, so the same view model and its LiveData outlive a view recreation.
    viewModel = new ViewModelProvider(this, new PersonalDataViewModel.Factory()).get(PersonalDataViewModel.class);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.page_personal_data, container, false);

    findViews(view);
    setListeners();

    // Runs after findViews, because the enclosure view must already be assigned before FormHelper
    // prepares it.
    NavBarUtils.on(this).setBottomBar().setMenu().commit();
    FormHelper.prepareEnclosure(enclosure);

    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The login fills the email field first; when the account LiveData emits, it overwrites the
    // email along with the phone and consent states.
    if (User.getInstance().isLoggedIn()) {
      email.setText(User.getInstance().getLogin());
    }
    viewModel.getAccount().observe(getViewLifecycleOwner(), a -> {
      email.setText(a.getEmailAddress());
      phoneNumber.setText(a.getPhoneNumber());
      consentSms.setStatusChecked(a.getConsentSms());
      consentEmail.setStatusChecked(a.getConsentEmail());
      consentD.setStatusChecked(a.getConsentD());
    });

    // Each event type maps to one reaction; an event of any other type is ignored.
    viewModel.getEvent().observe(getViewLifecycleOwner(), event -> {
        if (event instanceof PersonalDataViewModel.Event.InvalidEmail){
          email.setError(true);
          showError(getString(R.string.message_invalid_email));
        } else if (event instanceof PersonalDataViewModel.Event.InvalidPhoneNumber){
          phoneNumber.setError(true);
          showError(getString(R.string.message_invalid_phone_number));
        } else if (event instanceof PersonalDataViewModel.Event.AccountUpdated){
          UI.hideSoftInputForce();
          TopToast.show(R.string.message_account_updated, 1, 2500L);
        } else if (event instanceof PersonalDataViewModel.Event.AccountRemoved){
          UI.hideSoftInputForce();
          logout();
        } else if (event instanceof PersonalDataViewModel.Event.Error){
          PersonalDataViewModel.Event.Error e = (PersonalDataViewModel.Event.Error) event;
          // A null throwable falls back to the generic error string; otherwise its message is
          // shown.
          showError(e.getThrowable() == null? getString(R.string.error) : e.getThrowable().getMessage());
        } else if (event instanceof PersonalDataViewModel.Event.Progress){
          UI.visible(progressBar, ((PersonalDataViewModel.Event.Progress) event).getInProgress());
        }
    });
  }

  /**
   * Sends the three consent checkbox states and the phone text; the email field's text is not
   * passed.
   */
  private void updateAccount(){
    viewModel.updateAccount(consentEmail.isChecked(), consentSms.isChecked(), consentD.isChecked(), phoneNumber.getText());
  }

  private void showError(String message){
    TopToast.show(message, 0, 2500L);
  }

  /**
   * The logout action runs only while the fragment still has a view, because getView returns null
   * after the view is destroyed and invoke takes that view.
   */
  private void logout(){
    IAction a = new ActionLogOut(null);
    if (getView() != null) a.invoke(getView());
  }

  private void setListeners() {
    save.setOnClickListener(this);
    removeAccount.setOnClickListener(this);
    changePassword.setOnClickListener(this);
    cancel.setOnClickListener(this);
  }

  private void findViews(View rootView) {
    email = rootView.findViewById(R.id.page_personal_data_email_input);
    phoneNumber = rootView.findViewById(R.id.page_personal_data_phone_number_input);
    save = rootView.findViewById(R.id.page_personal_data_save_changes);
    removeAccount = rootView.findViewById(R.id.page_personal_data_remove_account);
    cancel = rootView.findViewById(R.id.page_personal_data_cancel);
    changePassword = rootView.findViewById(R.id.page_personal_data_change_password);
    consentEmail = rootView.findViewById(R.id.page_personal_data_consent_email);
    consentSms = rootView.findViewById(R.id.page_personal_data_consent_sms);
    consentD = rootView.findViewById(R.id.page_personal_data_consent_d);
    enclosure = rootView.findViewById(R.id.page_personal_data_enclosure);
    progressBar = rootView.findViewById(R.id.page_personal_data_progress_bar);
    // The unsubscribe control is wired here and kept in no field; onClick recognises it by its id.
    rootView.findViewById(R.id.page_personal_data_unsubscribe_from_loyalty_program).setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // The change-password link opens the RemindPassword special page through navigation, not
    // ChangePasswordPage.
    if (v.getId() == R.id.page_personal_data_change_password){
      NavigationRequest.toPage(SpecialPage.RemindPassword).go();
    } else if (v.getId() == R.id.page_personal_data_save_changes){
      // Save, remove and unsubscribe each hide the soft keyboard first; cancel and the password
      // link do not.
      UI.hideSoftInputForce();
      updateAccount();
    } else if (v.getId() == R.id.page_personal_data_remove_account){
      UI.hideSoftInputForce();
      removeAccount();
    } else if (v.getId() == R.id.page_personal_data_cancel){
      NavigationRequest.goBack().go();
    } else if (v.getId() == R.id.page_personal_data_unsubscribe_from_loyalty_program){
      UI.hideSoftInputForce();
      unsubscribeFromLoyaltyProgram();
    }
  }

  private void removeAccount() {
    // While any confirmation dialog is open, a further tap returns here, so dialogs never stack.
    if (isInfoDialogShown()) {
      return;
    }

    // Yes asks the view model to remove the account, and the AccountRemoved event, handled in the
    // observer above, logs out. The negative action is empty. Clearing the field on dismiss
    // reopens the isInfoDialogShown gate; without that, no later dialog could open.
    infoDialog = InfoDialog.create()
        .setMessage(R.string.a1_uncheck)
        .setOnDismiss(dialog -> infoDialog = null)
        .setPositive(R.string.yes, new IAction() {
          @Override
          protected void performAction(View v, ActionWrapper actionWrapper) {
            viewModel.removeAccount();
          }
        })
        .setNegative(R.string.no, new IAction() {
          @Override
          protected void performAction(View v, ActionWrapper actionWrapper) {

          }
        });

    infoDialog.show();
  }

  private void unsubscribeFromLoyaltyProgram() {
    if (isInfoDialogShown()) {
      return;
    }

    // Same guard and dialog pattern as removeAccount, with setA2 applied, and yes calls
    // unsubscribeFromLoyaltyProgram on the view model.
    infoDialog = InfoDialog.create()
        .setA2()
        .setMessage(R.string.a2_uncheck)
        .setOnDismiss(dialog -> infoDialog = null)
        .setPositive(R.string.yes, new IAction() {
          @Override
          protected void performAction(View v, ActionWrapper actionWrapper) {
            viewModel.unsubscribeFromLoyaltyProgram();
          }
        })
        .setNegative(R.string.no, new IAction() {
          @Override
          protected void performAction(View v, ActionWrapper actionWrapper) {
          }
        });

    infoDialog.show();
  }

  private boolean isInfoDialogShown() {
    return infoDialog != null;
  }
}
