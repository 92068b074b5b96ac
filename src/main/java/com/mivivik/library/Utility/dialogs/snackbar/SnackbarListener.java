/*
 * Event-bus contract for whatever hosts the snackbars: add or remove one by model or by int, show
 * or hide the no-internet message, adjust the bottom bar margin, and remove everything. Every
 * method is annotated to be delivered on the UI thread, so posting from a background thread is
 * allowed.
 */
package com.mivivik.library.Utility.dialogs.snackbar;

import com.mivivik.library.Utility.dialogs.snackbar.model.SnackbarModel;
import com.inverce.mod.events.annotation.EventInfo;
import com.inverce.mod.events.annotation.Listener;
import com.inverce.mod.events.annotation.ThreadPolicy;

public interface SnackbarListener extends Listener {

    @EventInfo(thread = ThreadPolicy.UiThread)
    void removeSnackbar(SnackbarModel snackBarModel);

    /**
     * Overload that removes by an int, apart from the model-based removal the dialogs post.
     */
    @EventInfo(thread = ThreadPolicy.UiThread)
    void removeSnackbar(int resId);

    @EventInfo(thread = ThreadPolicy.UiThread)
    void addSnackbar(SnackbarModel added);

    @EventInfo(thread = ThreadPolicy.UiThread)
    void addNoInternetMessage();

    @EventInfo(thread = ThreadPolicy.UiThread)
    void removeNoIntenetMessage();

    @EventInfo(thread = ThreadPolicy.UiThread)
    void updateBottomBarMargin(boolean hasContent);

    @EventInfo(thread = ThreadPolicy.UiThread)
    void removeAll();
}
