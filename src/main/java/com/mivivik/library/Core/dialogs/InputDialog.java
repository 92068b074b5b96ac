/*
 * Shows a dialog with a fixed title, a text field and one OK button. On OK, the typed text goes to
 * the callback given to newInstance and the dialog then closes. The callback is held only in a
 * field, and the system recreates fragments through the no-argument constructor, so a recreated
 * dialog has no callback.
 */
package com.mivivik.library.Core.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.mivivik.library.Core.interfaces.InputDialogCallback;
import com.mivivik.library.R;
import com.inverce.mod.core.IM;

public class InputDialog extends DialogFragment {

    /**
     * Package-private; assigned only by newInstance.
     */
    InputDialogCallback callback;

    public InputDialog() {
    }

    /**
     * callback is held only in a field. The no-argument constructor leaves it null, and the OK
     * click then only dismisses the dialog.
     */
    public static InputDialog newInstance(InputDialogCallback callback) {
        InputDialog frag = new InputDialog();
        frag.callback = callback;
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View dialogView = View.inflate(getActivity(), R.layout.dialog_input, null);
        TextView tTitle = dialogView.findViewById(R.id.l_title);
        tTitle.setText("Imi\u0119");
        tTitle.setVisibility(View.VISIBLE);

        EditText input = dialogView.findViewById(R.id.l_input);
        input.setVisibility(View.VISIBLE);
        // The view with id l_negative serves as the OK button.
        Button lNo = dialogView.findViewById(R.id.l_negative);

            lNo.setText("OK");
            lNo.setOnClickListener(v -> {
                if (callback != null) {
                    // The text is read at click time and may be an empty string.
                    callback.onInputReceived(input.getText().toString());
                }
                // Dismisses whether or not a callback was called.
                dismiss();
            });

        builder.setView(dialogView);
        return modifyDialog(builder.create());
    }

    protected Dialog modifyDialog(Dialog dialog) {
        // Always cancelable by an outside touch and by back, unlike InfoDialog, where both can be
        // configured.
        dialog.setCanceledOnTouchOutside(true); // external click
        dialog.setCancelable(true); // back click

        // Modify window size//
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(ResourcesCompat.getColor(IM.resources(), R.color.transparent, null)));
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }

        return dialog;
    }

}
