/*
 * Holds an id constant and a factory whose getItems returns a new, empty, mutable list on each
 * call.
 */
package com.mivivik.library.Utility.dialogs.snackbar;

import com.mivivik.library.Utility.dialogs.snackbar.model.SnackbarModel;

import java.util.ArrayList;
import java.util.List;

public class SnackBarPresets {

    public static int NEW_OFFER = 124465;

    public static List<SnackbarModel> getItems() {
        List<SnackbarModel> items = new ArrayList<>();
        return items;
    }

}
