/*
 * Copies a fixed code to the clipboard when the action runs, then shows a confirmation.
 */
package com.mivivik.library.Actions;

import android.view.View;

import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Utility.Tools;

/**
 * Copies a discount code to the clipboard and tells the user so.
 */
public class ActionCopyDiscount extends IAction {
    /**
     * Set once in the constructor.
     */
    private final String code;

    public ActionCopyDiscount(String code) {
        super();
        this.code = code;
    }

    @Override
    protected void performAction(View view, ActionWrapper wrapper) {
        // The copy happens before the dialog, so the confirmation appears only after the clipboard
        // holds the code.
        Tools.Android.copyTextToClipboard(code);
        InfoDialog.showDiscountCodeCopied();
    }
}
