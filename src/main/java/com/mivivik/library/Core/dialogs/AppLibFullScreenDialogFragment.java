/*
 * Dialog fragment styled with the library's no-background theme. It gives subclasses a lookup for
 * a top navigation bar in their view and a click listener that does nothing.
 */
package com.mivivik.library.Core.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.mivivik.library.Modules.MiviVikNavigation.views.TopNavBar;
import com.mivivik.library.R;

public class AppLibFullScreenDialogFragment extends AppLibDialogFragment implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is created, to apply.
        setStyle(STYLE_NORMAL, R.style.AppLibThemeNoBg);
    }

    protected TopNavBar topBar(View view) {
        return view.findViewById(R.id.topNavBar);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onClick(View v) {
        //nothing
    }
}
