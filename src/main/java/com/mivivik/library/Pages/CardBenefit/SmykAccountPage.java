/*
 * Page for joining the loyalty program, where the user either logs in or creates an account, with
 * a radio group showing one form at a time. Login validates the login form and sends the
 * credentials. A successful response goes to action.login along with navigateToNextPageRunnable.
 * That runnable asks the server whether the user is in the program and passes the answer to
 * goNext, which picks the registered page, the activation page or the program registration page.
 * Registration validates, adds a password repeat and, on success, switches to the login form and
 * shows activation-link info. Progress changes and navigation are posted to the UI thread through
 * IM.onUi().
 */
package com.mivivik.library.Pages.CardBenefit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.mivivik.library.Actions.ActionSendRequest;
import com.mivivik.library.Actions.UserLogin;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Custom.view.CheckBoxRegister;
import com.mivivik.library.Custom.view.CheckBoxRegisterShort;
import com.mivivik.library.Custom.view.InputEditTextView;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.Modules.Form.FormHelper;
import com.mivivik.library.Modules.Form.Validate;
import com.mivivik.library.Modules.NavigationBar.in_app.NavBarUtils;
import com.mivivik.library.Pages.CardBenefit.registerPage.ActivationPage;
import com.mivivik.library.R;
import com.mivivik.library.Rest.RestEx2;
import com.mivivik.library.Rest.RestHelper;
import com.mivivik.library.Rest.WebParams;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.Tools;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Ui;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SmykAccountPage extends BenefitPageFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Argument key under which newInstance stores haveCard.
     */
    private static final String HAVE_CARD = "haveCard";
    private Button loginButton;
    private Button registerButton;
    private RadioGroup radioGroup;
    private RelativeLayout loginForm;
    private RelativeLayout registerForm;
    private CheckBoxRegister selectAllTerms;
    private CheckBoxRegister loginAgreement;
    private CheckBoxRegister termA1;
    private CheckBoxRegisterShort termD;
    private CheckBoxRegisterShort termC1Email;
    private BindViewHolder loginViewHolder;
    private BindViewHolder registerViewHolder;
    private AppCompatRadioButton doNotHaveAnAccount;
    private AppCompatRadioButton haveAnAccount;
    private ImageView infoIcon;
    private TextView enclosure;
    private TextView morebenefits;
    private TextView titleText;
    ProgressBar progressBar;
    /**
     * Read from the arguments in onCreate and false when none are given. It picks the title text
     * and the page goNext opens when the user is not yet in the program.
     */
    private boolean haveCard;
    private InputEditTextView name;
    private InputEditTextView surname;

    /**
     * The flag goes into the fragment arguments rather than a field, so onCreate can read it back
     * when the fragment is recreated.
     */
    public static SmykAccountPage newInstance(boolean haveCard) {
        SmykAccountPage fragment = new SmykAccountPage();
        Bundle args = new Bundle();
        args.putBoolean(HAVE_CARD, haveCard);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * action.login is given this runnable, which asks the server whether the logged-in user is
     * already in the loyalty program. A network failure and malformed JSON both count as false, so
     * the user is sent on to activation or registration.
     */
    private Runnable navigateToNextPageRunnable = () -> {
        Call call = RestEx2.apiMain().checkUserInLoyaltyProgram();
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                goNext(false);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject json = new JSONObject(response.body().string());
                    // optBoolean falls back to false when "status" is missing or not a boolean.
                    boolean status = json.optBoolean("status", false);
                    goNext(status);
                } catch (JSONException e) {
                    goNext(false);
                }
            }
        });
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            haveCard = getArguments().getBoolean(HAVE_CARD);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be found before listeners, checkboxes and the title are set up, since each of
        // those reads the fields findViews assigns.
        View mView = inflater.inflate(R.layout.page_join_program_account, container, false);
        findViews(mView);
        setListeners();
        setCheckBoxes();
        NavBarUtils.on(this)
                .setBottomBar()
                .setMenu()
                .commit();
        checkTitleText();
        FormHelper.prepareEnclosure(enclosure);
        FormHelper.prepareLoginCheckbox(loginAgreement);
        FormHelper.prepareBenefits(morebenefits);
        return mView;
    }

    @Override
    protected void findViews(View mView) {
        // super.findViews first assigns the close button, which super.setListeners uses later.
        super.findViews(mView);
        loginButton = mView.findViewById(R.id.page_join_program_account_login_login);
        registerButton = mView.findViewById(R.id.page_join_program_account_create_create);
        radioGroup = mView.findViewById(R.id.page_join_program_account_radio_group);
        loginForm = mView.findViewById(R.id.page_join_program_account_login_form_container);
        registerForm = mView.findViewById(R.id.page_join_program_account_register_form_container);
        selectAllTerms = mView.findViewById(R.id.l_select_all_terms);
        termA1 = mView.findViewById(R.id.l_term_a1);
        termC1Email = mView.findViewById(R.id.l_term_c_email);
        termD = mView.findViewById(R.id.l_term_d);
        loginAgreement = mView.findViewById(R.id.l_login_agreement);
        // Each form container gets its own BindViewHolder, so validation and request parameters
        // read only that form's inputs.
        registerViewHolder = BindViewHolder.createFromView(registerForm);
        loginViewHolder = BindViewHolder.createFromView(loginForm);
        doNotHaveAnAccount = mView.findViewById(R.id.page_join_program_account_radio_not_have_account);
        haveAnAccount = mView.findViewById(R.id.page_join_program_account_radio_have_account);
        infoIcon = mView.findViewById(R.id.l_info);
        titleText = mView.findViewById(R.id.page_join_program_title_text);
        progressBar = mView.findViewById(R.id.progressBar);
        name = mView.findViewById(R.id.l_name);
        surname = mView.findViewById(R.id.l_surname);
        enclosure = mView.findViewById(R.id.enclosure);
        morebenefits = mView.findViewById(R.id.register_more_benefits);
    }

    private void checkTitleText() {
        if (haveCard) titleText.setText(getResources().getString(R.string.acitive_access_smyk_program));
        else titleText.setText(getResources().getString(R.string.join_smyk_program));
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        infoIcon.setOnClickListener(this);
        // One listener instance hides the keyboard for taps on the group and on both radio
        // buttons.
        View.OnClickListener hideKeyboard = view -> Ui.hideSoftInput(getView());
        radioGroup.setOnClickListener(hideKeyboard);
        doNotHaveAnAccount.setOnClickListener(hideKeyboard);
        haveAnAccount.setOnClickListener(hideKeyboard);
    }


    private void setCheckBoxes() {
        FormHelper.prepareRulesCheckbox(termA1);
    }

    /**
     * A true status opens the registered page. Otherwise haveCard chooses between activation and
     * registration. Each navigation is posted to the UI thread because the runnable's network
     * callback calls this.
     */
    public void goNext(boolean status) {
        if (status) {
            //idziemy dalej + jest uzytkownikiem
            IM.onUi().execute(() -> NavigationRequest.toPage(SpecialPage.CardBenefitRegistered).go());
        } else {
            if (haveCard) {
                IM.onUi().execute(() -> NavigationRequest.toPage(ActivationPage.newInstance()).go());
            } else {
                IM.onUi().execute(() -> NavigationRequest.toPage(RegisterToLoyaltyProgramPage.newInstance()).go());
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == loginButton) {
            if (!Tools.isActiveAlready()) return;
            Ui.hideSoftInput(v);
            // An invalid form sends no request. Validate.form_login works on the login holder
            // only.
            boolean isValid = Validate.form_login(loginViewHolder);
            if (isValid) {
                ActionSendRequest action = (ActionSendRequest) Schema.getLoginModule().action;

                WebParams params = FormHelper.prepareWebParams(loginViewHolder);
                // Both callbacks below hide the progress again, whatever the outcome.
                showProgress(true);
                UserLogin.login(action.getUrl(), params.get("email"), params.get("password"), new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        showProgress(false);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        showProgress(false);
                        ResponseBody body = response.body();
                        if (response.isSuccessful() && body != null) {
                            try {
                                JSONObject json = new JSONObject(body.string());
                                // The parsed body, the sent params and navigateToNextPageRunnable
                                // go to action.login, which holds the next step after login.
                                action.login(json, params, false, navigateToNextPageRunnable);
                            } catch (JSONException e) {
                                // A malformed success body is only logged, and the user stays on
                                // this page with the progress already hidden.
                                Log.e("SmykAccountPage", e.toString());
                            }
                        } else TopToast.show(RestHelper.prepareErrorToShow(response.body()), 0, 2500L);
                    }
                });
            }
        } else if (v == registerButton) {
            if (!Tools.isActiveAlready()) return;
            Ui.hideSoftInput(v);
            boolean isValid = Validate.form_register(registerViewHolder);
            if (isValid) {
                ActionSendRequest action = (ActionSendRequest) Schema.getRegisterModule().action;

                WebParams params = FormHelper.prepareWebParams(registerViewHolder);
                String pass = params.get("password");
                // The password is copied into password_repeat, so both values sent always match.
                params.param("password_repeat", pass);
                showProgress(true);
                UserLogin.register(action.getUrl(), params,
                        new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                showProgress(false);
                                TopToast.show(R.string.register_error, 0, 5000L);
                            }

                            @Override
                            public void onResponse(Call call, Response response) {
                                showProgress(false);
                                if (response.isSuccessful()) {
                                    action.hideInfoDialog(true);
                                    // Checking have_account triggers onCheckedChanged, which hides
                                    // the register form and shows the login form so the user can
                                    // sign in after activating.
                                    IM.onUi().execute(() -> radioGroup.<RadioButton>findViewById(R.id.page_join_program_account_radio_have_account).setChecked(true));
                                    InfoDialog.show(R.string.activation_link_info);
                                } else {
                                    try {
                                        // peekBody reads a copy of the body without consuming it.
                                        // If reading fails, the IOException is ignored and no
                                        // dialog appears.
                                        RestHelper.showErrorDialog(response.peekBody(Long.MAX_VALUE));
                                    } catch (IOException ignore) {
                                    }
                                }
                                // Closing the response in both branches releases its connection.
                                response.close();
                            }
                        });
            }
        } else if (v == infoIcon) {
            InfoDialog.create().setMessage(R.string.password_info).show();
        }
    }

    private void showProgress(boolean show) {
        // Posted to the UI thread because network callbacks call this method. The null check
        // covers a page whose views were never found.
        IM.onUi().execute(() -> {
            if (progressBar != null)
                progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Ui.hideSoftInput(getView());
        // Only the have_account id shows the login form. Any other id, including -1 after the
        // check is cleared, shows the register form.
        if (checkedId == R.id.page_join_program_account_radio_have_account) {
            registerForm.setVisibility(View.GONE);
            loginForm.setVisibility(View.VISIBLE);
        } else {
            registerForm.setVisibility(View.VISIBLE);
            loginForm.setVisibility(View.GONE);
        }
    }

    @Override
    public SpecialPage specialPage() {
        // Identifies this page as CardBenefit to the navigation code.
        return SpecialPage.CardBenefit;
    }
}
