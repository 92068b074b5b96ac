/*
 * Collects a loyalty card number plus an email and/or a phone, validates them, and posts an
 * activation request; on success it clears the navigation stack and opens
 * RegisterToLoyaltyProgramPage with the response. findViews must run before setListeners and
 * before any field is read, since it fills the view fields used by onClick, isValid and onResume.
 * The card field can also be filled by barcode: the scan button checks camera permission and opens
 * CardBarcodeScanPage, and a value left in the static SCANNED_BARCODE is copied into the field on
 * the next onResume. CardEditTextWatcher groups typed digits so the field holds the 17-character
 * form that isValid expects.
 */
package com.mivivik.library.Pages.CardBenefit.registerPage;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.mivivik.library.Actions.internal.ApiError;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Custom.view.InputEditTextView;
import com.mivivik.library.Modules.NavigationBar.in_app.NavBarUtils;
import com.mivivik.library.Pages.CardBenefit.BenefitPageFragment;
import com.mivivik.library.Pages.CardBenefit.RegisterToLoyaltyProgramPage;
import com.mivivik.library.Pages.CardBenefit.TopToast;
import com.mivivik.library.Pages.CardBenefit.models.ActivateLoyaltyRequest;
import com.mivivik.library.Pages.CardBenefit.models.ActivateLoyaltyResponse;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Rest.RestHelper;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.Permissions;
import com.mivivik.library.Utility.Util;
import com.mivivik.library.Utility.Validator;
import com.mivivik.library.Utility.im.linq.Linq;
import com.mivivik.library.systemcompat.scanner.CardBarcodeScanPage;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Ui;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivationPage extends BenefitPageFragment implements View.OnClickListener {

    private InputEditTextView cardNumberEt, emailAdressEt, phoneNumberEt;
    private Button confirmActive;
    private View invalidCardInfoTxt;
    /**
     * Static, so one value is shared by all instances; newInstance clears it, and onResume copies
     * it into the card field once and then clears it so it is not applied again.
     */
    public static String SCANNED_BARCODE;
    private ImageView barcodeScanButton;
    private ImageView closeBtn;
    ProgressBar progressBar;

    public static ActivationPage newInstance() {
        SCANNED_BARCODE = null;
        return new ActivationPage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.page_activation, container, false);

        findViews(mView);

        // Prefills the email only for a logged-in user with a non-null login; the user can still
        // edit it.
        if (User.getInstance().isLoggedIn() && User.getInstance().getLogin() != null)
            emailAdressEt.setText(User.getInstance().getLogin());

        setListeners();

        NavBarUtils.on(this).setBottomBar().setMenu().commit();

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the null check and the reset below make a scanned value apply
        // only once; the error mark is cleared first because the card number is being replaced.
        if (SCANNED_BARCODE != null) {
            cardNumberEt.setError(false);
            cardNumberEt.setText(SCANNED_BARCODE);
            SCANNED_BARCODE = null;
        }
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        confirmActive.setOnClickListener(this);
        // 17 is the grouped length from CardEditTextWatcher: 13 digits plus four spaces, e.g.
        // 1234567890123 becomes 123 456 789 012 3. isValid rejects anything shorter, and the
        // spaces are stripped before sending.
        cardNumberEt.getEdit().setFilters(new InputFilter[]{new InputFilter.LengthFilter(17)});
        cardNumberEt.getEdit().addTextChangedListener(new CardEditTextWatcher(cardNumberEt.getEdit()));
        barcodeScanButton.setOnClickListener(this);

        closeBtn.setOnClickListener(view -> clearBackStack());
    }

    @Override
    protected void findViews(View mView) {
        super.findViews(mView);
        cardNumberEt = mView.findViewById(R.id.page_activation_card_number);
        emailAdressEt = mView.findViewById(R.id.page_activation_mail);
        phoneNumberEt = mView.findViewById(R.id.page_activation_phone_number);
        confirmActive = mView.findViewById(R.id.page_activation_button);
        barcodeScanButton = mView.findViewById(R.id.page_activation_scan_button);
        progressBar = mView.findViewById(R.id.page_activation_progress_bar);
        closeBtn = mView.findViewById(R.id.close_btn);
        phoneNumberEt.setMaxCharacterNumber(9);
        invalidCardInfoTxt = mView.findViewById(R.id.invalid_card_info);
    }

    @Override
    public void onClick(View v) {
        // Hides the keyboard for whichever view was clicked, before branching.
        Ui.hideSoftInput(v);
        if (v == confirmActive) {
            if (isValid()) {

                String phone;
                // Uses phoneIsValid, a different check from the phoneNumberFormatIsValid call in
                // isValid; a phone that fails it is sent as null instead of blocking the request.
                if (Validator.phoneIsValid(phoneNumberEt.getText())) {
                    phone = phoneNumberEt.getText();
                } else {
                    phone = "";
                }

                // Makes the button ignore clicks and shows the progress bar while the request
                // runs; only the error paths restore them, since success navigates away.
                setProgressBarAndButton(false, View.VISIBLE);
                // Spaces are stripped from the card number, the email is lowercased with
                // Locale.ROOT so the result does not depend on the device language, and an empty
                // email or phone becomes null.
                ActivateLoyaltyRequest request = new ActivateLoyaltyRequest(
                        cardNumberEt.getText().replaceAll("\\s", ""),
                        !emailAdressEt.getText().equals("") ? emailAdressEt.getText().toLowerCase(Locale.ROOT) : null,
                        (phone.equals("") ? null : phone));

                Rest.getServiceRest().postActivateLoyalty(request).enqueue(new Callback<ActivateLoyaltyResponse>() {
                    @Override
                    public void onResponse(Call<ActivateLoyaltyResponse> call, Response<ActivateLoyaltyResponse> response) {
                        ActivateLoyaltyResponse activation = response.body();
                        // A successful status with an empty body is treated as an error and goes
                        // to the else branch.
                        if (response.isSuccessful() && activation != null) {
                            TopToast.show(R.string.account_found, 1, 5000L);
                            // Navigation runs on the UI thread, and the stack is cleared before
                            // the registration page is pushed with the response.
                            IM.onUi().execute(() -> {
                                NavigationRequest.clearStack(Linq.Not(Linq.ANY())).go();
                                NavigationRequest.toPage(RegisterToLoyaltyProgramPage.newInstance(activation)).go();
                            });
                            Ui.visible(invalidCardInfoTxt, false);
                        } else {
                            setProgressBarAndButton(true, View.GONE);
                            // The error body is parsed into an ApiError, whose resolved message is
                            // shown as a toast.
                            ApiError e = RestHelper.parseError(response.errorBody());
                            TopToast.show(RestHelper.resolveMessage(e), 0, 5000L);
                            // The code may be absent, so it is null-checked before comparing. Only
                            // CANNOT_VERIFY_LOYALTY_CARD_ERROR_CODE shows the invalid-card hint;
                            // other errors only show the toast.
                            if (e != null && e.getCode() != null && e.getCode() == RestHelper.CANNOT_VERIFY_LOYALTY_CARD_ERROR_CODE) {
                                Ui.visible(invalidCardInfoTxt, true);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ActivateLoyaltyResponse> call, Throwable t) {
                        // Network or conversion failure: the button is re-enabled, a generic
                        // server error is shown, and the invalid-card hint is hidden because no
                        // verdict on the card was received.
                        setProgressBarAndButton(true, View.GONE);
                        TopToast.show(R.string.form_server_answer_incorrect, 0, 5000L);
                        Ui.visible(invalidCardInfoTxt, false);
                    }
                });
            }

        } else if (v == barcodeScanButton) {
            // Order matters. If the permission is blocked, the user is sent to settings because a
            // request would not prompt. If it is not yet granted, it is requested with
            // REQUEST_CODE_CAMERA. If granted, the scanner opens.
            if (Permissions.hasUserBlockedAny(Permissions.CAMERA_PERMISSIONS, IM.activity())) {
                NoCameraPermissionDialog.newInstance().show();
            } else if (!Permissions.hasPermissions(Permissions.CAMERA_PERMISSIONS)) {
                Permissions.requestIfShouldWithResult(this, Permissions.CAMERA_PERMISSIONS, Permissions.REQUEST_CODE_CAMERA);
            } else {
                TopToast.show(R.string.barcode_scan_toast, 1, 5000L);
                NavigationRequest.toPage(CardBarcodeScanPage.newInstance()).go();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // REQUEST_CODE_CAMERA must match the request code used in onClick. Only the first result is checked.
        if (requestCode == Permissions.REQUEST_CODE_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Same action as the granted branch in onClick, so a freshly granted permission opens
            // the scanner without a second tap.
            TopToast.show(R.string.barcode_scan_toast, 1, 5000L);
            NavigationRequest.toPage(CardBarcodeScanPage.newInstance()).go();
        }
    }


    /**
     * Runs every check without stopping at the first failure, so each bad field is marked and all
     * messages are joined into one toast. Email and phone are each optional but must be valid when
     * filled, and at least one of them must be filled. Example: a 17-character card with an empty
     * email and an empty phone fails only the last check, which marks both contact fields.
     */
    private boolean isValid() {
        StringBuilder errorMsg = new StringBuilder("");
        boolean isCardValid = true;
        // With the 17-character input filter, the card must be exactly 17 characters; a
        // 13-character entry that does not parse as a number is never grouped and so fails here.
        if (Util.nullOrEmpty(cardNumberEt.getText()) || cardNumberEt.getText().length() < 17) {
            isCardValid = false;
            appendErrorMsg(errorMsg, R.string.incorrect_card);
            cardNumberEt.setError(true);
        } else
            cardNumberEt.setError(false);

        if (!Util.nullOrEmpty(String.valueOf(emailAdressEt.getText()))) {
            if (Validator.isEmailValid(emailAdressEt.getText())) {
                emailAdressEt.setError(false);
            } else {
                emailAdressEt.setError(true);
                appendErrorMsg(errorMsg, R.string.enter_phone_or_email);
                isCardValid = false;
            }
        }

        if (!Util.nullOrEmpty(String.valueOf(phoneNumberEt.getText()))) {
            if (Validator.phoneNumberFormatIsValid(phoneNumberEt.getText())) {
                phoneNumberEt.setError(false);
            } else {
                phoneNumberEt.setError(true);
                appendErrorMsg(errorMsg, R.string.number_format_error);
                isCardValid = false;
            }
        }

        if (Util.nullOrEmpty(String.valueOf(emailAdressEt.getText()))
                && Util.nullOrEmpty(String.valueOf(phoneNumberEt.getText()))) {
            appendErrorMsg(errorMsg, R.string.enter_phone_or_email);
            emailAdressEt.setError(true);
            phoneNumberEt.setError(true);
            isCardValid = false;
        }
        if (!isCardValid) {
            TopToast.show(errorMsg.toString(), 0, 5000L);
        }
        return isCardValid;

    }

    /**
     * isPossible sets whether the confirm button reacts to clicks and visibility is applied to the
     * progress bar, so callers pass the two as opposite states.
     */
    public void setProgressBarAndButton(boolean isPossible, int visibility) {
        confirmActive.setClickable(isPossible);
        progressBar.setVisibility(visibility);
    }

    @Override
    public SpecialPage specialPage() {
        return SpecialPage.CardBenefit;
    }
}
