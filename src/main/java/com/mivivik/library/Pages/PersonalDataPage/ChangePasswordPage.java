/*
 * A screen for changing the password: the user types the current, new and repeated new password,
 * and tapping save hands all three texts to ChangePasswordViewModel. The view model answers
 * through a single event stream. This fragment turns those events into a progress bar, error flags
 * on input fields, top toasts, and, on success, a return to the previous page. The view model
 * lives in the fragment's scope while the observer follows the view lifecycle, so a recreated view
 * subscribes again to the same view model.
 */
package com.mivivik.library.Pages.PersonalDataPage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Custom.view.InputEditTextView;
import com.mivivik.library.Pages.CardBenefit.TopToast;
import com.mivivik.library.R;
import com.mivivik.library.Utility.UI;

public class ChangePasswordPage extends BasePageFragment implements View.OnClickListener {

  private InputEditTextView password, newPassword, repeatNewPassword;
  private Button save;
  private ProgressBar progressBar;

  private ChangePasswordViewModel viewModel;

  public static ChangePasswordPage newInstance(){
    return new ChangePasswordPage();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Creating the view model through ViewModelProvider with this fragment as owner keeps one
    // instance across configuration changes, so a request in flight is not lost when the view is
    // rebuilt.
    viewModel = new ViewModelProvider(this, new ChangePasswordViewModel.Factory()).get(ChangePasswordViewModel.class);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.page_password_change, container, false);

    // findViews must run before setListeners, because setListeners dereferences the save button
    // that findViews assigns.
    findViews(view);
    setListeners();

    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Observing with the view lifecycle owner removes the observer when the view is destroyed, so
    // events are not delivered to views from an earlier inflation.
    viewModel.getEvent().observe(getViewLifecycleOwner(), event -> {
      if (event instanceof ChangePasswordViewModel.Event.Progress){
        boolean inProgress = ((ChangePasswordViewModel.Event.Progress) event).getInProgress();
        UI.visible(progressBar, inProgress);
      } else if (event instanceof ChangePasswordViewModel.Event.EmptyPassword){
        ChangePasswordViewModel.Event.EmptyPassword e = (ChangePasswordViewModel.Event.EmptyPassword) event;
        setErrorsOnPasswords(e.getOld(), e.getNew(), e.getRepeated());
        showError(getString(R.string.message_input_required));
      } else if (event instanceof ChangePasswordViewModel.Event.InvalidPassword){
        ChangePasswordViewModel.Event.InvalidPassword e = (ChangePasswordViewModel.Event.InvalidPassword) event;
        setErrorsOnPasswords(e.getOld(), e.getNew(), e.getRepeated());
        showError(getString(R.string.message_invalid_input));
      } else if (event instanceof ChangePasswordViewModel.Event.PasswordsNotMatch){
        // A mismatch flags only the repeat field and shows no toast, unlike the empty and invalid
        // cases.
        repeatNewPassword.setError(true);
      } else if (event instanceof ChangePasswordViewModel.Event.Error){
        ChangePasswordViewModel.Event.Error e = (ChangePasswordViewModel.Event.Error) event;
        // A null throwable falls back to the generic error string; otherwise the throwable's own
        // message is shown.
        showError(e.getThrowable() == null? getString(R.string.error) : e.getThrowable().getMessage());
      } else if (event instanceof ChangePasswordViewModel.Event.PasswordChanged){
        TopToast.show(R.string.changed_password_successfully, 1, 2500L);
        NavigationRequest.goBack().go();
      }
    });
  }

  /**
   * Flags at most one field, the first true one in the order old, new, repeated; for example,
   * old=false, new=true, repeated=true marks only the new-password field.
   */
  private void setErrorsOnPasswords(boolean old, boolean new_, boolean repeated){
    if (old) {
      password.setError(true);
    } else if (new_){
      newPassword.setError(true);
    } else if (repeated){
      repeatNewPassword.setError(true);
    }
  }

  private void showError(String message){
    TopToast.show(message, 0, 2500L);
  }

  private void setListeners() {
    save.setOnClickListener(this);
  }

  private void findViews(View rootView) {
    save = rootView.findViewById(R.id.page_password_change_save_changes);

    password = rootView.findViewById(R.id.page_password_change_current_password);
    newPassword = rootView.findViewById(R.id.page_password_change_current_new_password);
    repeatNewPassword = rootView.findViewById(R.id.page_password_change_current_repeat_new_password);

    progressBar = rootView.findViewById(R.id.page_password_change_progress_bar);
  }

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.page_password_change_save_changes){
      changePassword();
    }
  }

  private void changePassword() {
    viewModel.changePassword(password.getText(), newPassword.getText(), repeatNewPassword.getText());
  }
}
