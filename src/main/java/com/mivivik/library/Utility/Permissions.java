/*
 * Checks and requests Android runtime permissions for fixed groups such as location, microphone
 * and camera, and separates permissions that can still be asked for from ones the user has
 * blocked. A request passes through getMissingPermissions, which drops granted ones, then through
 * filterBlockedByUser, before reaching the platform request. A flag in SharedUtils preferences,
 * keyed by KEY_FIRST_PERMISSION_REQUEST_PREFIX plus the permission name, records whether that
 * permission was ever passed on for asking. filterBlockedByUser sets the flag and getBlockedByUser
 * reads it. The two dialogs tell the user a feature is not available.
 */
package com.mivivik.library.Utility;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.R;

import java.util.ArrayList;

public class Permissions {

    public static final String[] INITIAL_PERMISSIONS = new String[] {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String[] LOCATION_PERMISSIONS = new String[]{
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION
    };

    public static final String[] MICROPHONE_PERMISSIONS = new String[]{
            android.Manifest.permission.RECORD_AUDIO
    };

    public static final String[] CAMERA_PERMISSIONS = new String[]{
            android.Manifest.permission.CAMERA,
    };

    public static final String[] PUSH_PERMISSIONS = new String[]{
    };

    /**
     * Codes sent with each request so the result callback can tell which group is answering.
     */
    public static final int REQUEST_CODE_LOCATION = 1;
    public static final int REQUEST_CODE_MICROPHONE = 2;
    public static final int REQUEST_CODE_CAMERA = 3;
    public static final int REQUEST_CODE_STORAGE = 4;
    public static final int REQUEST_CODE_INITIAL_PERMISSIONS = 5;
    public static final int REQUEST_CODE_INITIAL_PERMISSIONS_ASK_PUSH = 6;

    /**
     * Requests only permissions that are missing and not blocked. It does nothing when there is no
     * current activity or nothing is left to ask, and the activity receives the result.
     */
    public static void requestIfShould(String[] permissions, int code) {
        Activity a = Tools.getActivity();
        if (a != null) {
            permissions = filterBlockedByUser(a, getMissingPermissions(a, permissions));
            if (permissions.length > 0)
                ActivityCompat.requestPermissions(a, permissions, code);
        }
    }

    /**
     * Filters the same way, but the request goes through the fragment so that its
     * onRequestPermissionsResult receives the answer. The checks still use the current activity.
     */
    public static void requestIfShouldWithResult(Fragment f, String[] permissions, int code) {
        Activity a = Tools.getActivity();
        if (a != null) {
            permissions = filterBlockedByUser(a, getMissingPermissions(a, permissions));
            if (permissions.length > 0)
                f.requestPermissions(permissions, code);
        }
    }

    /**
     * Keeps, in their original order, the permissions not yet granted; a null activity yields an
     * empty array.
     */
    private static String[] getMissingPermissions(Activity a, String[] permissions) {
        if (a == null) {
            return new String[0];
        }

        ArrayList<String> list = new ArrayList<>();
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(a, perm) != PackageManager.PERMISSION_GRANTED) {
                list.add(perm);
            }
        }
        String[] result = new String[list.size()];
        list.toArray(result);
        return result;
    }

    /**
     * When Util.isApi reports false for M, every permission counts as granted. Otherwise the
     * result is true only if a current activity exists and each permission is granted. An empty
     * array gives true, and any exception thrown during the check gives false.
     */
    public static boolean hasPermissions(String[] permissions) {
        if (!Util.isApi(Build.VERSION_CODES.M)) {
            return true;
        }

        Activity a = Tools.getActivity();
        if (a == null) {
            return false;
        }

        try {
            for (String permission : permissions) {
                int permissionStatus = ContextCompat.checkSelfPermission(a, permission);
                if (permissionStatus != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * Keeps a permission if the system would show a rationale, meaning it was denied before but
     * can still be asked, or if it has never been passed on; in the second case its first-request
     * flag is also cleared. Example: camera on the first call has no rationale and flag true, so
     * it is kept and the flag set false. After a denial with asking again turned off, it has no
     * rationale and flag false, so it is dropped. Below M the result is always empty.
     */
    public static String[] filterBlockedByUser(Activity a, String[] permissions) {
        ArrayList<String> list = new ArrayList<>();
        SharedPreferences p = SharedUtils.getPreferences();
        boolean firstTimeAsking;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // can't block permissions on pre-marshmallow, so do nothing
        } else {
            for (String permission : permissions) {
                if (a.shouldShowRequestPermissionRationale(permission)) {
                    list.add(permission);
                } else {
                    firstTimeAsking = p.getBoolean(SharedUtils.KEY_FIRST_PERMISSION_REQUEST_PREFIX + permission, Boolean.TRUE);
                    if (firstTimeAsking) {
                        list.add(permission);
                        p.edit().putBoolean(SharedUtils.KEY_FIRST_PERMISSION_REQUEST_PREFIX + permission, false).apply();
                    }
                }
            }
        }
        String[] result = new String[list.size()];
        list.toArray(result);
        return result;
    }

    /**
     * A permission counts as blocked when it is still missing, no rationale would be shown, and it
     * has been asked for before. A null list gives an empty array, but a null activity returns the
     * list unchanged, so hasUserBlockedAny then reports true for any non-empty input. Nothing is
     * written to preferences.
     */
    public static String[] getBlockedByUser(String[] permissions, Activity activity) {
        if (permissions == null || activity == null) {
            return permissions == null ? new String[]{} : permissions;
        }

        ArrayList<String> list = new ArrayList<>();
        SharedPreferences p = SharedUtils.getPreferences();
        boolean firstRequest, explanationRequired;
        for (String permission : getMissingPermissions(activity, permissions)) {
            explanationRequired = activity.shouldShowRequestPermissionRationale(permission);
            firstRequest = p.getBoolean(SharedUtils.KEY_FIRST_PERMISSION_REQUEST_PREFIX + permission, Boolean.TRUE);
            if (!explanationRequired && !firstRequest) {
                list.add(permission);
            }
        }
        String[] result = new String[list.size()];
        list.toArray(result);
        return result;
    }

    public static boolean hasUserBlockedAny(String[] permissions, Activity activity) {
        return Permissions.getBlockedByUser(permissions, activity).length > 0;
    }

    /**
     * The OK action navigates back, and a touch outside the dialog does not close it.
     */
    public static void dialogNotAvailableNavigateBack() {
        InfoDialog.create()
                .setMessage(R.string.per_not_available)
                .setPositive(R.string.ok, new IAction() {
                    @Override
                    protected void performAction(View sender, ActionWrapper wrapper) {
                        NavigationRequest.goBack().go();
                    }
                })
                .setCanceledOnTouchOutside(false)
                .show();
    }

    /**
     * Shows the same message, but OK carries no action and no navigation is requested.
     */
    public static void dialogNotAvailable() {
        InfoDialog.create()
                .setMessage(R.string.per_not_available)
                .setPositive(R.string.ok, null)
                .setCanceledOnTouchOutside(false)
                .show();
    }

}
