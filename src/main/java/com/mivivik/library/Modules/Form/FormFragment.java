/*
 * Shows a form module and wires its views by id once the module data arrives. onCreateView
 * inflates the layout under a preloader. onResume requests data and registers the fragment on the
 * event bus for soft-input and form-interaction calls; onPause undoes both registrations.
 * loadModule binds the layout's views into a BindViewHolder and then applies setup picked by
 * template name or id: masked password and saved credentials for login, linked term checkboxes for
 * register. The action button's pre-listener validates by FormKind, and getParameter("form_data")
 * turns the bound views into WebParams.
 */
package com.mivivik.library.Modules.Form;

import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivik.library.Actions.ActionPageSpecial;
import com.mivivik.library.Core.actions.ActionBank;
import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Custom.view.CheckBoxRegister;
import com.mivivik.library.Custom.view.CheckBoxRegisterShort;
import com.mivivik.library.Custom.view.InputEditTextView;
import com.mivivik.library.Events.states.ISoftInputHandler;
import com.mivivik.library.R;
import com.mivivik.library.Rest.WebParams;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.DefaultEnterListener;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.Screen;
import com.mivivik.library.Utility.UI;
import com.inverce.mod.events.Event;

public class FormFragment extends BaseModuleFragment<FormModule> implements ISoftInputHandler, FormFragmentInteractor {

    BindViewHolder viewHolder;
    ViewGroup mView;
    private InputEditTextView login;
    private InputEditTextView password;

    public FormFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The preloader stays in place until loadModule removes it after a successful load.
        addPreLoader(mView = (ViewGroup) inflater.inflate(optVCLayout(R.layout.module_form), container, false));
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchModuleData(true);
        // Registered only while resumed, paired with the unregister calls in onPause.
        Event.Bus.register(ISoftInputHandler.class, this);
        Event.Bus.register(FormFragmentInteractor.class, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Event.Bus.unregister(ISoftInputHandler.class, this);
        Event.Bus.unregister(FormFragmentInteractor.class, this);
        // The keyboard is closed on leaving the screen, through the same views loadModule bound.
        hideSoftInput();
    }

    @Override
    public void hideSoftInput() {
        // Nothing is bound before loadModule has run, so there is nothing to hide.
        if(viewHolder == null || viewHolder.children == null) return;
        for (int i=0; i<viewHolder.children.size(); i++) {
            // Each view is tried on its own, so one failure doesn't stop the rest from hiding the
            // keyboard.
            try {
                View v = viewHolder.children.valueAt(i);
                if (v != null && v instanceof EditText)
                    UI.hideSoftInput(v);
            } catch (Exception ex) {
                Log.exs("Ignore", ex);
            }
        }
    }

    @Override
    public void loadModule(final FormModule module, Exception load_ex) {
        // The preloader is only removed after these checks, so a failed or late load keeps it
        // showing.
        if(module == null || !isAdded() || load_ex != null) return;
        removePreLoader(mView);
        // Without an element the preloader is gone but no views are bound, and viewHolder stays
        // null.
        if(module.element == null) return;

        viewHolder = new BindViewHolder(mView);
        // Fills viewHolder.children by view id; the lookups below and FormHelper.prepareWebParams
        // rely on it.
        BindAdapterBase.searchForViews(mView, viewHolder);

        ImageView img = (ImageView)viewHolder.children.get(R.id.l_background);
        if(img != null) {
            // The optional background is stretched to the content area; for example, 1080x1920
            // content gives a 1080x1920 image.
            img.getLayoutParams().height = Screen.getContentSize().y;
            img.getLayoutParams().width = Screen.getContentSize().x;
            img.requestLayout();
        }

        login = (InputEditTextView) viewHolder.children.get(R.id.l_login);
        password = (InputEditTextView) viewHolder.children.get(R.id.l_password);

        // Only the login template masks the password field and adds the enter-key listener.
        if (password != null && "form_login".equals(module.getTemplate().getName())) {
            password.getEdit().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            password.getEdit().setTransformationMethod(PasswordTransformationMethod.getInstance());
            password.setOnKeyListener(new DefaultEnterListener());
        }
        
        // Links the register and remind-password views to their special pages, with the module and
        // this fragment as wrap data.
        ActionBindHelper.create().setWrapData(module, this, null).withRoot(mView)
                .bind(new ActionPageSpecial(SpecialPage.Register), R.id.l_register, null)
                .bind(new ActionPageSpecial(SpecialPage.RemindPassword), R.id.l_remind_password, null);

        if ("form_login".equals(module.getTemplate().getName())){
            if (login != null && password != null){
                // Saved credentials are filled in only when stay-logged is set and both fields
                // exist.
                if (User.STAY_LOGGED.getValue()) {
                    login.setText(User.SAVED_LOGIN.getValue());
                    password.setText(User.SAVED_PASSWORD.getValue());
                }
            }
        }

        // Unlike the other views, this button is used with no null check, so every form layout
        // must contain it.
        View button = viewHolder.view.findViewById(R.id.l_button_action);
        button.setOnClickListener(ActionBank.wrapOrEmpty(module.action, module, this, module.element)
                .setPreListener((action, wrapper, token) -> {
            BindViewHolder viewHolder = this.viewHolder;
            if (viewHolder == null) return;
            UI.hideSoftInput(viewHolder.view);
            FormKind kind = FormKind.Companion.findFormKindByTag(module.getTemplate().getName());
            if (kind != null) {
                kind.getValidator().invoke(this.viewHolder, action, wrapper, token);
            }
        }));

        Button cancelButton = (Button) viewHolder.view.findViewById(R.id.cancel_button);
        if (cancelButton != null)
            cancelButton.setOnClickListener(view -> NavigationRequest.goBack().go());

        // Register template: unticking any single term also unticks select-all, and toggling
        // select-all sets all three terms to its state.
        if(module.getTemplate().getId() == 2202) //register form
        {
            CheckBoxRegister l_select_all_terms = (CheckBoxRegister) viewHolder.view.findViewById(R.id.l_select_all_terms);
            CheckBoxRegister l_term_a1 = (CheckBoxRegister) viewHolder.view.findViewById(R.id.l_term_a1);
            CheckBoxRegisterShort l_term_c_email = (CheckBoxRegisterShort) viewHolder.view.findViewById(R.id.l_term_c_email);
            CheckBoxRegisterShort l_term_d = (CheckBoxRegisterShort) viewHolder.view.findViewById(R.id.l_term_d);
            TextView l_enclosure = (TextView) viewHolder.view.findViewById(R.id.enclosure);
            TextView l_benefits = (TextView) viewHolder.view.findViewById(R.id.template_register_more_benefits);

            // Two listeners share one body because the two checkbox classes each declare their own
            // listener type.
            CheckBoxRegister.CheckChangeListener singleCheckChlistener = (checkbox, isChecked) -> {
                if (l_select_all_terms.isChecked() && !isChecked)
                    l_select_all_terms.setStatusChecked(false);
            };
            CheckBoxRegisterShort.CheckChangeListener singleCheckChlistenerS = (checkbox, isChecked) -> {
                if (l_select_all_terms.isChecked() && !isChecked)
                    l_select_all_terms.setStatusChecked(false);
            };

            l_term_a1.setCheckedChangeListener(singleCheckChlistener);
            l_term_c_email.setCheckedChangeListener(singleCheckChlistenerS);
            l_term_d.setCheckedChangeListener(singleCheckChlistenerS);
            FormHelper.prepareRulesCheckbox(l_term_a1);
            FormHelper.prepareEnclosureLoginForm(l_enclosure);
            FormHelper.prepareBenefits(l_benefits);

            View.OnClickListener infoClickHandler = view -> InfoDialog.create().setMessage(R.string.password_info).show();

            ImageView infoIcon = (ImageView)viewHolder.children.get(R.id.l_info);
            ImageView infoRepeatIcon = (ImageView)viewHolder.children.get(R.id.l_info_repeat);

            // Info dialogs are attached only when both icons exist.
            if(infoIcon != null && infoRepeatIcon != null){
                infoIcon.setOnClickListener(infoClickHandler);
                infoRepeatIcon.setOnClickListener(infoClickHandler);
            }

            l_select_all_terms.setCheckedChangeListener((checkbox, isChecked) -> {
                l_term_a1.setStatusChecked(isChecked);
                l_term_c_email.setStatusChecked(isChecked);
                l_term_d.setStatusChecked(isChecked);
            });

        }

        // Login-agreement template: prepares the agreement checkbox and its prompt text through
        // FormHelper.
        if (module.getTemplate().getId() == 2201) {
            CheckBoxRegister checkBoxLoginAgreements = (CheckBoxRegister) viewHolder.view.findViewById(R.id.l_login_agreement);
            FormHelper.prepareLoginCheckbox(checkBoxLoginAgreements);
            TextView l_enclosure = (TextView) viewHolder.view.findViewById(R.id.agreements_txt_prompt);
            FormHelper.prepareEnclosureLoginForm(l_enclosure);
        }
    }

    @Override
    public void onPasswordResetLinkSent() {
        View mView = getView();
        // getView is null once the view is gone, so a late call is ignored.
        if(mView == null) return;

        View vContent = mView.findViewById(R.id.template_form_4_remind_content_view);
        View vLinkSent = mView.findViewById(R.id.template_form_4_remind_link_sent_view);

        UI.visible(vContent, false);
        UI.visible(vLinkSent, true);

    }

    @Override
    public Object getParameter(String parameter_id) {
        // Builds request params from the bound views; review and register templates then add their
        // own extra field.
        if("form_data".equals(parameter_id)) {
            WebParams p = FormHelper.prepareWebParams(viewHolder);

            if("form_review".equals(module.getTemplate().getName()) ) {
                // caller_sid passes through this same method and, not being "form_data", is
                // answered by super.getParameter.
                p.param("product_id", (String)getParameter("caller_sid"));
            }
            else if("form_register".equals(module.getTemplate().getName())) {
                // Register forms send the email value again as username.
                p.param("username", p.get("email"));
            }
            return p;
        }

        return super.getParameter(parameter_id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the enter-key listener that loadModule set on login forms.
        if(password != null) {
            password.setOnKeyListener(null);
        }
    }
}
