/*
 * Checks whether the device has an active network that is connected or connecting. On request it
 * also shows an alert when there is none, optionally finishing the activity.
 */
package com.mivivik.library.Rest;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.lang.ref.WeakReference;

public class NetUtil {
    public static boolean isDeviceOnline(final Context context) {
        // Only checks; it shows no alert and finishes nothing.
        return isDeviceOnline(context, false, false);
    }

    public static boolean isDeviceOnline(final Context context, boolean showAlert, final boolean finishActivity) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean NetActive = (networkInfo != null && networkInfo.isConnectedOrConnecting());

        // The alert needs an Activity context. With any other context it is skipped silently and
        // only the result is returned.
        if (!NetActive && showAlert && (context instanceof Activity)) {
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
            alertDialog.setTitle("Attention");
            alertDialog.setMessage("This application needs internet connection");
            alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The activity finishes only after the user taps Ok, not at the moment the
                    // check fails.
                    if (finishActivity) ((Activity) context).finish();
                }
            });

            ((Activity) context).runOnUiThread(new Runnable() {
                public void run() {
                    WeakReference<Activity> m_activity;

                    m_activity = new WeakReference<Activity>((Activity) context);

                    // Showing is posted to the UI thread, so this method may be called from
                    // another thread. The dialog is skipped if the activity is finishing by then.
                    if (m_activity.get() != null && !m_activity.get().isFinishing()) {
                        alertDialog.create().show();
                    }
                }
            });
        }

        // Returned at once, before the alert is shown or dismissed.
        return NetActive;
    }
}
