/*
 * Tracks push-notification consent at two levels: the system permission read from
 * NotificationManagerCompat and the in-app choice. Both are persisted in SharedBoolValue, along
 * with whether the consent dialog has been dismissed. onActivityResume drives the flow. Until the
 * dialog is dismissed it schedules the dialog; after that it compares the stored system state with
 * the current one, adjusts app consent, then stores the current state and reports.
 * getPushConsentToSend requires both consents.
 */
package com.mivivik.library.Utility.fcmConsents;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

import com.mivivik.library.Actions.ActionSettings;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;
import com.inverce.mod.core.configuration.shared.SharedBoolValue;

import java.util.concurrent.TimeUnit;

public class PushConsentHelper {
    protected final static String TAG = "PushConsent";

    /**
     * Set to true by the dialog's dismiss callback; once true, resumes no longer schedule the
     * dialog.
     */
    protected static final SharedBoolValue NOTIFY_SCREEN_DISMISSED = new SharedBoolValue("NOTIFY_SCREEN_DISMISSED", false);
    /**
     * System permission as seen at the last resume, used to detect a change between resumes.
     */
    protected final static SharedBoolValue SYSTEM_PUSH_CONSENT =  new SharedBoolValue("SYSTEM_PUSH_CONSENT", false);
    public final static SharedBoolValue APP_PUSH_CONSENT =  new SharedBoolValue("APP_PUSH_CONSENT", false);

    /**
     * In-memory guard that stops repeated resumes from stacking dialogs; it is cleared on dismiss.
     */
    private static boolean dialogIsVisible = false;

    public static void setAppPushConsent(boolean appPushConsent) {
        APP_PUSH_CONSENT.set(appPushConsent);
        // Reports every call, even when the stored value does not change.
        Tools.getReporter().reportPushConsentChange(appPushConsent);
    }

    public static void showConsentPushDialog(){
        if(dialogIsVisible)
            return;

        dialogIsVisible = true;
        InfoDialog.create()
                .setTitle(R.string.smyk_notification_title)
                .setMessage(R.string.smyk_notification_desc)
                .setPositive(R.string.dont_allow, new IAction()
                {
                    @Override
                    protected void performAction(View view, ActionWrapper nextAction){
                        onPushDialogConsentSet(false, view);
                    }
                })
                .setNegative(R.string.allow, new IAction()
                {
                    @Override
                    protected void performAction(View view, ActionWrapper nextAction){
                        onPushDialogConsentSet(true, view);
                    }
                })
                .setCanceledOnTouchOutside(false)
                .setCancelableOnBackKey(false)
                .setOnDismiss(g -> {
                    dialogIsVisible = false;
                    NOTIFY_SCREEN_DISMISSED.set(true);
                }).show();
    }

    public static void onPushDialogConsentSet(boolean appPushConsent, View fromView){
        Log.v(TAG, "ON DIALOG CLOSE");

        // If the system disallows notifications, app consent is forced to false. Example: with the
        // system off and allow tapped, consent stays false and settings open when a view was
        // given; with the system on, consent becomes true.
        boolean currentConsent = getCurrentSystemConsent();
        if(currentConsent) {
            setAppPushConsent(appPushConsent);
        }else{
            setAppPushConsent(false);
        }

        if(fromView != null && !currentConsent && appPushConsent) {
            new ActionSettings(3).invoke(fromView);
        }

        Tools.getReporter().reportPushConsent();
    }

    public static void onActivityResume(){
        boolean dialogShown = NOTIFY_SCREEN_DISMISSED.get();
        boolean oldSystemConsent = SYSTEM_PUSH_CONSENT.get();
        boolean currentSystemConsent = getCurrentSystemConsent();
        boolean currentConsent = APP_PUSH_CONSENT.get();
        Log.v(TAG, "DIALOG SHOWN: " + dialogShown);
        // Only after the dialog has been dismissed, and only when the system permission differs
        // from the stored one.
        if(dialogShown && oldSystemConsent != currentSystemConsent) {
            Log.v(TAG, "CONSENT CHANGED");
            updateUserConsent(oldSystemConsent, currentSystemConsent, currentConsent);
        }

        if(!dialogShown){
            // Deferred 100 ms on the UI thread; dialogIsVisible blocks a duplicate dialog if
            // several resumes land.
            IM.onUi().schedule(PushConsentHelper::showConsentPushDialog, 100, TimeUnit.MILLISECONDS);
        }

        // Stored after the comparison, so the next resume treats it as the old value.
        SYSTEM_PUSH_CONSENT.set(currentSystemConsent);
        Tools.getReporter().reportPushConsent();
    }

    private static void updateUserConsent(boolean oldSystemConsent, boolean currentSystemConsent, boolean oldAppConsent) {
        // Example: stored off, now on, app consent false gives app consent true; stored on, now
        // off, app consent true gives false; every other combination leaves app consent unchanged.
        if(oldSystemConsent == false && currentSystemConsent == true && oldAppConsent == false){
            setAppPushConsent(true);
        }else if(oldSystemConsent == true && currentSystemConsent == false && oldAppConsent == true){
            setAppPushConsent(false);
        }
    }

    public static boolean getPushConsentToSend(){
        boolean currentSystemConsent = getCurrentSystemConsent();
        boolean appConsent = APP_PUSH_CONSENT.get();
        return currentSystemConsent && appConsent;
    }

    public static boolean getAppConsent(){
        return APP_PUSH_CONSENT.get();
    }

    public static boolean getCurrentSystemConsent(){
        return NotificationManagerCompat.from(IM.context()).areNotificationsEnabled();
    }

    /**
     * Returns an empty string when the package lookup fails; it needs a current activity from
     * IM.activity().
     */
    public static String getVersionName() {
        String versionName = "";
        try {
            PackageInfo pInfo = IM.activity().getPackageManager().getPackageInfo(IM.activity().getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }

        return versionName;
    }
}
