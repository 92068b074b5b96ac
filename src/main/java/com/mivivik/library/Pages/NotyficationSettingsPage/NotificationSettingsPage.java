package com.mivivik.library.Pages.NotyficationSettingsPage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Modules.NavigationBar.in_app.NavBarUtils;
import com.mivivik.library.Utility.fcmConsents.PushConsentHelper;
import com.mivivik.library.databinding.PageNotificationSettingsBinding;

/**
 * One switch for push notifications. It shows whether pushes are allowed (system switch and app
 * consent); turning it on while the system switch is off opens the system settings.
 */
public class NotificationSettingsPage extends BasePageFragment {

    private PageNotificationSettingsBinding binding;

    public static NotificationSettingsPage newInstance() {
        return new NotificationSettingsPage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PageNotificationSettingsBinding.inflate(inflater, container, false);
        NavBarUtils.on(this).setBottomBar().commit();
        binding.progressBar.setVisibility(View.GONE);
        binding.switchNotifications.setOnCheckedChangeListener((button, checked) -> PushConsentHelper.onPushDialogConsentSet(checked, button));
        return binding.getRoot();
    }

    /**
     * Read again on every resume, since the user may come back from the system settings.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.switchNotifications.setChecked(PushConsentHelper.getPushConsentToSend());
    }
}
