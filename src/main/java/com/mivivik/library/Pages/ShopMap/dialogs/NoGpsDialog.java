/*
 * Info dialog with a message and two buttons: one opens a system settings screen, the other just
 * closes the dialog. newInstance packs the message and a status int into the arguments.
 * onCreateView shows the message and keeps the status, which onClick uses to choose the settings
 * screen.
 */
package com.mivivik.library.Pages.ShopMap.dialogs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mivivik.library.Core.dialogs.AppLibInfoDialogFragment;
import com.mivivik.library.R;

public class NoGpsDialog extends AppLibInfoDialogFragment implements View.OnClickListener {

    private Button settings;
    private Button cancel;
    private TextView info;

    /**
     * Status read from the arguments, defaulting to 0; 0 opens location settings, and any other
     * value opens the app's details screen.
     */
    private int permissionGps;

    private static final String INFO = "INFO";
    private static final String PERMISSION = "permission";
    /**
     * Same action string as Settings.ACTION_LOCATION_SOURCE_SETTINGS, the system location sources
     * screen.
     */
    private static final String ACTION = "android.settings.LOCATION_SOURCE_SETTINGS";

    public static NoGpsDialog newInstance(String info, int status) {
        Bundle args = new Bundle();
        NoGpsDialog fragment = new NoGpsDialog();
        args.putString(INFO, info);
        args.putInt(PERMISSION, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_no_gps, container, false);
        findViews(view);
        setListeners();
        info.setText(getArgumentString(INFO, ""));
        permissionGps = getArgumentInt(PERMISSION, 0);
        return view;
    }

    private void findViews(View mView) {
        settings = mView.findViewById(R.id.dialog_no_gps_go_settings);
        cancel = mView.findViewById(R.id.dialog_no_gps_cancel);
        info = mView.findViewById(R.id.dialog_no_gps_info);
    }

    private void setListeners() {
        settings.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener and are told apart by view id; each branch ends by
        // dismissing the dialog.
        int id = v.getId();
        if (id == R.id.dialog_no_gps_go_settings) {
            if (permissionGps == 0) {
                v.getContext().startActivity(new Intent(ACTION));
                getDialog().dismiss();
            } else {
                // Targets this app's details page through a package: URI built from the dialog
                // context's package name; FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                Intent appSettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getDialog().getContext().getPackageName(), null));
                appSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(appSettings);
                getDialog().dismiss();
            }
        } else if (id == R.id.dialog_no_gps_cancel) {
            getDialog().dismiss();
        }
    }
}
