/*
 * Shows a full-screen splash dialog whose skip control closes it. Once the dialog is dismissed, it
 * asks for the initial permission set, which Permissions.requestIfShould then handles.
 */
package com.mivivik.library.Pages.SplashDialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Core.dialogs.AppLibFullScreenDialogFragment;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Permissions;
import com.mivivik.library.Utility.Tools;

public class SplashDialog extends AppLibFullScreenDialogFragment implements View.OnClickListener {
    BindViewHolder holder;

    /**
     * Builds a fresh dialog on each call and shows it through the base class's no-argument show,
     * so no fragment manager is passed here.
     */
    public static void showSplash() {
        SplashDialog dialog = new SplashDialog();
        dialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = Tools.getInflater().inflate(R.layout.dialog_splash, container, false);
        // Kept in the field so the views found through it stay reachable after onCreateView
        // returns.
        holder = BindViewHolder.createFromView(v);

        holder.find(R.id.splash_skip).setOnClickListener(this);

        return v;
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first for every click, and only the skip view's id leads to a
        // dismiss here.
        super.onClick(v);
        if (v.getId() == R.id.splash_skip) {
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the base dismiss handling, so the permission request follows the splash going
        // away, whether through skip or some other dismissal.
        Permissions.requestIfShould(Permissions.INITIAL_PERMISSIONS, Permissions.REQUEST_CODE_INITIAL_PERMISSIONS);
    }
}
