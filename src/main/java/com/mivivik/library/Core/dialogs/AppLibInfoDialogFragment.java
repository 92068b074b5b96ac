/*
 * Builds a title-less Dialog whose content is an empty RelativeLayout. The layout fills the width
 * and wraps its height, for subclasses or callers to fill with content.
 */
package com.mivivik.library.Core.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

public class AppLibInfoDialogFragment extends AppLibDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RelativeLayout layout = new RelativeLayout(getActivity());
        layout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(layout);

        return dialog;
    }
}
