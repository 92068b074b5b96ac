/*
 * Shows the screen after a successful registration: it inflates its layout, finds the single
 * button and registers this page as that button's click listener. A click on that button requests
 * navigation to the home special page, and clicks from any other view are ignored.
 */
package com.mivivik.library.Pages.RegistrationPage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.R;

public class RegistrationSuccessfulPage extends BasePageFragment implements View.OnClickListener {

    private Button goToMainPage;

    public static RegistrationSuccessfulPage newInstance() {
        return new RegistrationSuccessfulPage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_registration_successful, container, false);
        // findViews must run before setListeners, because the listener is attached to the button
        // field that findViews assigns.
        findViews(view);
        setListeners();

        return view;
    }

    private void setListeners(){
        goToMainPage.setOnClickListener(this);

    }

    private void findViews(View mView){
        goToMainPage = (Button) mView.findViewById(R.id.page_registration_successful_nav_main);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.page_registration_successful_nav_main) {
            NavigationRequest.toPage(SpecialPage.Home).go();
        }
    }
}
