/*
 * Login page that also lets a shopper continue to checkout as a guest with only an email address.
 * The login button validates the form, builds web params from the login form and hands the
 * lowercased email, password and params to the view model. onViewCreated observes the view model's
 * login event and either opens the cart or shows a top toast. The continue button checks the
 * email, then the privacy-policy form, registers a guest service through CartRepository and opens
 * the delivery page once that call reports back. onPause and onResume carry the typed email and
 * password across a pause in two fields.
 */
package com.mivivik.library.Pages.LoginPage;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.mivivik.library.Actions.ActionSendRequest;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Custom.view.CheckBoxRegister;
import com.mivivik.library.Custom.view.FloatingLabelEditText;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.Modules.Form.FormHelper;
import com.mivivik.library.Modules.Form.Validate;
import com.mivivik.library.Pages.CardBenefit.TopToast;
import com.mivivik.library.Pages.Order.delivery.CartRepository;
import com.mivivik.library.Pages.Order.delivery.OrderDeliveryPage;
import com.mivivik.library.R;
import com.mivivik.library.Rest.WebParams;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.Validator;

import java.util.Locale;

public class LoginWithoutRegister extends BasePageFragment {
    private static final String PRODUCTS = "products";
    private LoginWithoutRegisterViewModel viewModel;
    private FloatingLabelEditText mail;
    private RelativeLayout loginForm;
    private FloatingLabelEditText password;
    private TextView register;
    private Button loginBt, continueBt;
    /**
     * Snapshot taken in onPause and written back in onResume; both are null until the first pause,
     * so the first onResume passes null to setText.
     */
    private String login, pass;
    /**
     * Holder over the login form subtree only; pageHolder covers the whole page, and the Validate
     * calls take both.
     */
    private BindViewHolder loginHolder;
    private BindViewHolder pageHolder;
    private TextView remindPassword;
    private ImageView eye;
    private CheckBoxRegister loginAgreement;

    public static LoginWithoutRegister newInstance() {
        return new LoginWithoutRegister();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginWithoutRegisterViewModel.Factory factory = new LoginWithoutRegisterViewModel.Factory();
        // The view model is scoped to this fragment, so it outlives view recreation while the
        // fragment itself lives.
        viewModel = new ViewModelProvider(this, factory).get(LoginWithoutRegisterViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.page_login_without_register, container, false);
        // findViews has to run first: the validator, listener and font setup all dereference
        // fields it assigns.
        findViews(v);
        setValidators();
        setListeners();
        setLoginSameFont();
        FormHelper.prepareLoginCheckbox(loginAgreement);

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed.
        // Success opens the cart, CannotLogin shows a fixed message, OtherError shows the
        // throwable's message, and any other event type is ignored.
        viewModel.getLoginEvent().observe(getViewLifecycleOwner(), event -> {
            if (event instanceof LoginWithoutRegisterViewModel.Event.Success) {
                NavigationRequest.toPage(SpecialPage.Cart).go();
            } else if (event instanceof LoginWithoutRegisterViewModel.Event.CannotLogin) {
                TopToast.show(R.string.message_unsuccessful_login, 0, 2500L);
            } else if (event instanceof LoginWithoutRegisterViewModel.Event.OtherError) {
                Throwable t = ((LoginWithoutRegisterViewModel.Event.OtherError) event).getError();
                TopToast.show(t.getMessage(), 0, 2500L);
            }
        });
    }

    private void findViews(View v) {
        mail = v.findViewById(R.id.page_login_without_register_mail);
        password = v.findViewById(R.id.page_login_without_register_password);
        loginBt = v.findViewById(R.id.page_login_without_register_log);
        continueBt = v.findViewById(R.id.page_login_without_register_log_without);
        register = v.findViewById(R.id.page_login_without_register_reg);
        loginForm = v.findViewById(R.id.page_login_without_register_form_login);
        remindPassword = v.findViewById(R.id.l_remind_password);
        loginHolder = BindViewHolder.createFromView(loginForm);
        pageHolder = BindViewHolder.createFromView(v);
        eye = v.findViewById(R.id.input_edit_text_view_eye);
        loginAgreement = v.findViewById(R.id.l_login_agreement);
    }

    private void setValidators() {
        // This validator is what mail.isValid() checks in the continue handler.
        mail.setValidator(null, Validator::isEmailValid);
    }

    private void setLoginSameFont(){
        password.getEditText().setTypeface(Typeface.DEFAULT);
        mail.getEditText().setTypeface(Typeface.DEFAULT);
        // Setting the typeface alone does not mask input; the transformation method keeps the
        // password hidden.
        password.getEditText().setTransformationMethod(new PasswordTransformationMethod());
    }

    private void setListeners() {
        loginBt.setOnClickListener((v) -> {
            if (Validate.form_login_floatedit(loginHolder, pageHolder)) {
                ActionSendRequest request = (ActionSendRequest) Schema.getLoginModule().action;
                WebParams params = FormHelper.prepareWebParams(loginHolder);
                // Lowercasing with Locale.ROOT keeps the email independent of the device locale; a
                // Turkish locale, for example, would map "I" to a dotless i.
                viewModel.login(mail.getText().toLowerCase(Locale.ROOT), password.getText(), params);
            }
        });
        continueBt.setOnClickListener((l) -> {
            // The click is ignored unless Tools.isActiveAlready() returns true.
            if (!Tools.isActiveAlready()) return;
            // The email is checked before the privacy-policy validation; an invalid email skips
            // that step and only shows a toast.
            if (mail.isValid()) {
                if (Validate.form_login_floatPrivacyPolicy(loginHolder, pageHolder)) {
                    // Navigation happens only inside the callback, so the delivery page opens
                    // after setGuestService runs it, not on the click itself.
                    CartRepository.setGuestService(mail.getText().toLowerCase(Locale.ROOT), () -> {
                        NavigationRequest.toPage(OrderDeliveryPage.newInstance()).go();
                    });
                }
            } else {
                TopToast.show(R.string.email_is_required, 0, 2500L);
            }
        });
        register.setOnClickListener(view -> NavigationRequest.toPage(SpecialPage.Register).go());

        remindPassword.setOnClickListener(view -> NavigationRequest.toPage(SpecialPage.RemindPassword).go());

        eye.setOnClickListener(view -> password.setPasswordInputType());
    }

    @Override
    public SpecialPage specialPage() {
        // Reports Cart as this page's tag, the same page a successful login navigates to.
        return SpecialPage.Cart;
    }

    @Override
    public void onPause() {
        super.onPause();
        login = mail.getText();
        pass = password.getText();
    }

    @Override
    public void onResume() {
        super.onResume();
        mail.setText(login);
        password.setText(pass);
    }
}
