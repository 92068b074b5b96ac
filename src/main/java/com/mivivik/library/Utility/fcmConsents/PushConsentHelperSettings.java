/*
 * Handles the push switch on a settings screen. When system notifications are enabled it stores
 * the switch value as app consent. Otherwise it shows a dialog pointing the user to system
 * settings and returns true.
 */
package com.mivivik.library.Utility.fcmConsents;

import android.view.View;

import com.mivivik.library.Actions.ActionSettings;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.R;

public class PushConsentHelperSettings extends PushConsentHelper {

    public static boolean onSettingsChanged(boolean isChecked) {
        // Becomes true only when the dialog is shown instead of storing isChecked.
        boolean changed = false;
        boolean currentConsent = getCurrentSystemConsent();
        if(currentConsent){
            setAppPushConsent(isChecked);
        }else{
            showSystemConsentDialog();
            changed = true;
        }

        return changed;
    }

    private static void showSystemConsentDialog(){
        InfoDialog.create()
                .setMessage(R.string.notifications_switched_settings)
                .setPositive(R.string.go_to_settings, new IAction()
                {
                    @Override
                    protected void performAction(View view, ActionWrapper nextAction){
                        onPushConsent(true);

                        // Opens the same settings action as the consent dialog, using the tapped
                        // view.
                        new ActionSettings(3).invoke(view);

                    }
                })
                .setNegative(R.string.cancel_anuleaza, new IAction()
                {
                    @Override
                    protected void performAction(View view, ActionWrapper nextAction){
                        // Cancel leaves the stored app consent as it was.
                        onPushConsent(false);
                    }
                })
                .setCanceledOnTouchOutside(false)
                .setCancelableOnBackKey(false)
                .show();
    }

    private static void onPushConsent(boolean appPushConsent){
        getCurrentSystemConsent();
    }
}
