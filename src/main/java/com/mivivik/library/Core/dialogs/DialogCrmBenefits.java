/*
 * Shows a full-width dialog that lists up to eight loyalty-program benefit lines, taken from a
 * string-array resource, with a close button. The static show() looks the dialog up by its tag so
 * that a repeat call while it is visible adds no second copy. onStart widens the window once the
 * dialog exists, and onCreateView fills the rows.
 */
package com.mivivik.library.Core.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.mivivik.library.R;
import com.mivivik.library.databinding.DialogCrmBenefitsBinding;

/**
 * Lists the benefits of the loyalty card program.
 */
public class DialogCrmBenefits extends DialogFragment {
    private static final String TAG = "DialogCrmBenefits";

    /** Does nothing while the dialog is already shown. */
    public static void show(FragmentManager manager) {
        Fragment shown = manager.findFragmentByTag(TAG);
        // A fragment that exists under the tag but is not visible does not block a new dialog.
        if (shown == null || !shown.isVisible()) new DialogCrmBenefits().show(manager, TAG);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogCrmBenefitsBinding b = DialogCrmBenefitsBinding.inflate(inflater, container, false);
        TextView[] lines = {b.textViewLine1, b.textViewLine2, b.textViewLine3, b.textViewLine4,
                b.textViewLine5, b.textViewLine6, b.textViewLine7, b.textViewLine8};
        String[] texts = getResources().getStringArray(R.array.crm_benefits_lines);
        // Rows past the array's length are blanked, and array items past the eighth never show; a
        // 5-item array leaves rows 6 to 8 empty.
        for (int i = 0; i < lines.length; i++) lines[i].setText(i < texts.length ? texts[i] : "");
        b.dialogCrmBenefitsCloseButton.setText(R.string.crm_benefits_close);
        b.dialogCrmBenefitsCloseButton.setOnClickListener(v -> dismiss());
        return b.getRoot();
    }
}
