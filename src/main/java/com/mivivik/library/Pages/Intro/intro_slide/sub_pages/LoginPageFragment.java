/*
 * Hosts the login slide. On its first view creation it builds a form module from an empty JSON
 * object with template 2201 and the login request action, then adds it as a child fragment. Every
 * view creation binds the server switch, which replaces the global selected-server preference.
 * While resumed, it listens on the event bus for keyboard size changes and pads and scrolls its
 * view to keep the form above the keyboard.
 */
package com.mivivik.library.Pages.Intro.intro_slide.sub_pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.fragment.app.FragmentTransaction;

import com.mivivik.library.AppConfig;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.templates.TemplateBank;
import com.mivivik.library.DataSources.sources.Preference;
import com.mivivik.library.Events.OnKeyboardSizeChanged;
import com.mivivik.library.Modules.Form.FormModule;
import com.mivivik.library.R;
import com.mivivik.library.Rest.apis.ApiMain;
import com.mivivik.library.Utility.Screen;
import com.inverce.mod.core.Ui;
import com.inverce.mod.events.Event;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPageFragment extends BasePageFragment implements OnKeyboardSizeChanged {
    /**
     * A field of the fragment instance rather than of the view, so later view recreations of the
     * same instance do not add the login form a second time.
     */
    boolean fragmentsAdded;
    private View forgotPassword;
    private ScrollView scrollView;
    private Switch serverSwitch;


    public static LoginPageFragment newInstance() {
        LoginPageFragment fragment = new LoginPageFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.page_login_internal, container, false);
        // The layout root must be a ScrollView, or this cast fails; softInputSizeChanged scrolls
        // this view.
        scrollView = (ScrollView) inflate;


        if (!fragmentsAdded) {
            fragmentsAdded = true;
            try {
                FormModule loginForm = new FormModule();
                // A JSONException here skips adding the form, but fragmentsAdded is already true,
                // so this instance does not retry.
                loginForm.importFromJson(new JSONObject());
                loginForm.setTemplate(TemplateBank.getTemplateFromId(2201));
                loginForm.action = ApiMain.loginRequestAction();

                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                loadModule(loginForm, fragmentTransaction, new HashMap<String, Object>());
                fragmentTransaction.commit();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        forgotPassword = inflate.findViewById(R.id.forgot_password);
        serverSwitch = (Switch) inflate.findViewById(R.id.page_login_internal_server_switch);
        // Applies the switch's initial state at once, so the selected server matches the switch
        // before the user toggles it.
        setServer(serverSwitch.isChecked());
        serverSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            setServer(isChecked);
        });


        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so keyboard events reach this page only while it
        // is resumed, after its views exist.
        Event.Bus.register(OnKeyboardSizeChanged.class, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Event.Bus.unregister(OnKeyboardSizeChanged.class, this);
    }

    /**
     * Reassigns the shared AppConfig.Server.SELECTED_SERVER preference from the switch state.
     */
    void setServer(boolean isProduction) {
        if (isProduction) {
            AppConfig.Server.SELECTED_SERVER = new Preference<>(
                    String.class,
                    "selected.serwer",
                    "ek",
                    "https://apps.example");
        } else {

            AppConfig.Server.SELECTED_SERVER = new Preference<>(
                    String.class,
                    "selected.serwer",
                    "ek",
                    "https://apps.example");
        }
    }

    @Override
    public void softInputSizeChanged(int height, int oldHeight) {
        // Subtracts 50dp from the keyboard height and clamps at zero; if 50dp is 150px, a 300px
        // keyboard gives 150px of padding, and a 100px one gives none.
        height = Math.max(0, height - Screen.dpToPx(50.0F));
        if (getView() != null) {
            Ui.Layout.on(getView())
                    .bottomPadding(height, true)
                    .done();
        }


        // While padding remains, scrolls so the forgot-password view's top plus 15dp sits at the
        // top of the viewport; otherwise scrolls back to the top.
        if (height > 0) {
            scrollView.smoothScrollTo(0, forgotPassword.getTop() + Screen.dpToPx(15.0F));
        } else {
            scrollView.smoothScrollTo(0, 0);
        }
    }
}
