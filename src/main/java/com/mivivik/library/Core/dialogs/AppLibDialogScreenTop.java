package com.mivivik.library.Core.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import com.mivivik.library.R;

/**
 * {@link AppLibDialogFragment} shown as a sheet sliding from the top of the screen.
 */
public class AppLibDialogScreenTop extends AppLibDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new TopSheetDialog(requireContext(), R.style.Theme_Design_Light_TopSheetDialog);
    }
}
