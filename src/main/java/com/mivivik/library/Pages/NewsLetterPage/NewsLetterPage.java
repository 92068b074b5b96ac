/*
 * Lets the user subscribe an email address to the newsletter. For a logged-in user the address
 * field is locked and filled from account details fetched over the REST service, and the consent
 * checkbox mirrors the stored consent. A guest types the address and must tick consent. A
 * subscribe click validates the form and hands the address to NewsletterRepository with this page
 * as listener, and its two callbacks report the outcome as a TopToast.
 */
package com.mivivik.library.Pages.NewsLetterPage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Custom.view.CheckBoxRegister;
import com.mivivik.library.Custom.view.InputEditTextView;
import com.mivivik.library.Modules.Form.FormHelper;
import com.mivivik.library.Pages.CardBenefit.TopToast;
import com.mivivik.library.Pages.PersonalDataPage.AccountDetails;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Rest.response.UserAccountDetailsResponse;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.Util;
import com.mivivik.library.Utility.Validator;
import com.inverce.mod.core.IM;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsLetterPage extends BasePageFragment implements NewsletterRepository.NewsletterSubscribeResult {

    private InputEditTextView eMailInput;
    private CheckBoxRegister consentCEmail;

    private TextView enclosure;

    private AccountDetails accountDetails;

    private Button subscribeButton;

    private NewsletterRepository newsletterRepository;


    public static NewsLetterPage newInstance() {
        return new NewsLetterPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, which runs before onCreateView, so it exists before the subscribe
        // button can be clicked.
        newsletterRepository = new NewsletterRepository(Rest.getServiceRest());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_newsletter, container, false);
        findViews(view);
        setListeners();
        // For a logged-in user this starts an asynchronous fetch, so the view is returned before
        // the account details arrive.
        prepareAgreements();

        if (!User.getInstance().isLoggedIn()) {
            consentCEmail.setText(getString(R.string.form_term_c_email_not_logged_newsletter));
        }

        FormHelper.prepareEnclosure(enclosure);

        return view;
    }

    private void findViews(View mView) {
        eMailInput = mView.findViewById(R.id.page_newsletter_mail_input);
        consentCEmail = mView.findViewById(R.id.l_term_c_email);
        subscribeButton = mView.findViewById(R.id.page_newsletter_subscribe);
        enclosure = mView.findViewById(R.id.enclosure);

    }

    private void setListeners() {
        subscribeButton.setOnClickListener(v -> {
            // accountDetails stays null for a logged-in user until a fetch succeeds, so the click
            // shows an error and retries the fetch instead of submitting.
            if (accountDetails == null && User.getInstance().isLoggedIn()) {
                TopToast.show(R.string.network_error, 0, 2500L);
                prepareAgreements();
            } else {
                if (checkValid()) {
                    // The address is lowercased with the root locale before it is sent.
                    sendNewsletter(eMailInput.getText().toLowerCase(Locale.ROOT));
                }
            }
        });
    }

    private void prepareAgreements() {
        if (User.getInstance().isLoggedIn()) {
            eMailInput.setInputEnabled(false);
            userInfoFetch();
        }
    }

    /**
     * Storing the details here is what lets later subscribe clicks go through for a logged-in
     * user.
     */
    private void bindLoggedUserData(AccountDetails userData) {
        accountDetails = userData;
        eMailInput.setText(userData.getEmail());
        consentCEmail.setStatusChecked(userData.isConsentCEmail());
    }

    private void userInfoFetch() {
        Rest.getServiceRest().getUserAccountDetails().enqueue(new Callback<UserAccountDetailsResponse>() {
            @Override
            public void onResponse(Call<UserAccountDetailsResponse> call, Response<UserAccountDetailsResponse> response) {
                // The response counts as valid only with a successful HTTP code, non-null account
                // details and a status of exactly "success". Any other case, or a transport
                // failure, shows the generic network error.
                if (response.isSuccessful() &&
                        response.body() != null &&
                        response.body().getAccountDetails() != null &&
                        response.body().getStatus().equals("success")) {

                    AccountDetails userData = response.body().getAccountDetails();
                    // Details are bound only when both name and email are present; otherwise the
                    // server's error text is shown if it is non-empty.
                    if (userData != null &&
                            userData.getName() != null &&
                            userData.getEmail() != null) {
                        bindLoggedUserData(userData);
                    } else if (response.body() != null &&
                            !TextUtils.isEmpty(response.body().getErrorsToString())) {
                        TopToast.show(response.body().getErrorsToString(), 0, 2500L);
                    } else {
                        TopToast.show(R.string.network_error, 0, 2500L);
                    }
                } else {
                    TopToast.show(R.string.network_error, 0, 2500L);
                }
            }

            @Override
            public void onFailure(Call<UserAccountDetailsResponse> call, Throwable t) {
                TopToast.show(R.string.network_error, 0, 2500L);
            }
        });
    }

    private void sendNewsletter(String email) {
        newsletterRepository.subscribeToNewsletter(email, this);
    }

    @Override
    public void onResultNewsletterSubscribe(String info) {
        // The info text is ignored: success shows a fixed message and passes 1 where every error
        // toast passes 0.
        TopToast.show(R.string.message_success, 1, 2500L);
    }

    @Override
    public void onErrorNewsletterSubscribe(String errorMessage) {
        String message = errorMessage;
        if (errorMessage == null) {
            message = getString(R.string.network_error);
        }
        TopToast.show(message, 0, 2500L);
    }

    /**
     * Runs every check instead of stopping at the first one, and collects all failures into one
     * newline-separated message. That message is shown for 5000 ms, twice the usual toast time.
     */
    private boolean checkValid() {
        boolean valid = true;
        StringBuilder errorMsg = new StringBuilder("");


        // Clears an earlier error state before re-checking, so a box ticked after a failed attempt
        // no longer shows as an error.
        if(consentCEmail.hasError()) {
            consentCEmail.setStatus(0);
        }

        // An empty address and a malformed one get different messages; either case marks the field
        // as in error.
        if (Util.nullOrEmpty(eMailInput.getText()) || !Validator.isEmailValid(eMailInput.getText())) {
            valid = false;
            eMailInput.setError(true);
            if (Util.nullOrEmpty(eMailInput.getText())) {
                appendErrorMsg(errorMsg, R.string.email_required);
            } else {
                appendErrorMsg(errorMsg, R.string.incorrect_email);
            }
        } else {
            eMailInput.setError(false);
        }

        // Consent is required only for guests; a logged-in user passes whatever the checkbox
        // state.
        if(!User.getInstance().isLoggedIn() && !consentCEmail.isChecked()) {
            valid = false;
            consentCEmail.setError();
            appendErrorMsg(errorMsg, R.string.agrement_required);
        }

        if (!valid) {
            TopToast.show(errorMsg.toString(), 0, 5000L);
        }

        return valid;
    }

    protected void appendErrorMsg(StringBuilder error, int res) {
        // A newline goes only between messages. For example, an empty address plus missing consent
        // gives the email_required text, a newline, then the agrement_required text.
        if (!Util.nullOrEmpty(error.toString()))
            error.append("\n");

        error.append(IM.application().getString(res));
    }
}
