/*
 * Dialog shown by ActivationPage when the camera permission is blocked, offering to open this
 * app's system settings page or to close. onCreateView inflates the layout, then findViews and
 * setListeners bind both buttons to the shared onClick, which branches on the view id.
 */
package com.mivivik.library.Pages.CardBenefit.registerPage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.mivivik.library.Core.dialogs.AppLibInfoDialogFragment;
import com.mivivik.library.R;

public class NoCameraPermissionDialog extends AppLibInfoDialogFragment implements View.OnClickListener {

    private Button settings, cancel;

    public static NoCameraPermissionDialog newInstance() {
        // Empty arguments are attached so that a fragment made here has a non-null argument
        // bundle.
        Bundle args = new Bundle();

        NoCameraPermissionDialog fragment = new NoCameraPermissionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.dialog_no_camera_permission, container, false);
        findViews(mView);
        setListeners();
        return mView;
    }


    private void findViews(View mView) {
        settings = mView.findViewById(R.id.dialog_no_camera_permission_go_settings);
        cancel = mView.findViewById(R.id.dialog_no_camera_permission_cancel);
    }

    private void setListeners() {
        settings.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_no_camera_permission_go_settings) {
            // Opens the system details screen for this app's package, where permissions can be
            // changed; NEW_TASK starts it outside the current task, and the dialog closes
            // afterwards.
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", getDialog().getContext().getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            getDialog().dismiss();
        } else if (id == R.id.dialog_no_camera_permission_cancel) {
            getDialog().dismiss();
        }
    }
}
