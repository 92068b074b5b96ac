package com.mivivik.library.Utility.dialogs.snackbar.model;

import com.inverce.mod.core.IM;
import com.mivivik.library.R;

/** Snackbar with a title and one button; the button runs the action (or only closes the snackbar). */
public class SnackbarButtonModel extends SnackbarModel {
    private String actionText = IM.context().getString(R.string.ok);

    public String getActionText() {
        return actionText;
    }

    public SnackbarButtonModel setActionText(String actionText) {
        this.actionText = actionText;
        return this;
    }
}
