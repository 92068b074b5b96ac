/*
 * Keeps static state so the search dialog can be reopened after the user leaves a page through the
 * scanner or photo entry. preserve records the current page id and action, and registers a
 * navigation listener that cancels restoration on any navigation request. restore reopens the
 * dialog only for the page with the saved id while restoration is still pending, then always
 * resets the state, so each preserve allows at most one reopening.
 */
package com.mivivik.library.Modules.SearchBar.dialog;

import com.mivivik.library.Actions.ActionSearchShowDialog;
import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Core.view.BaseViewFragment;
import com.mivivik.library.Events.navigation.NavigationWatchListener;
import com.mivivik.library.Utility.Log;
import com.inverce.mod.events.Event;

public class SearchBarDialogStatePreserver {

    private static NavigationWatchListener navigationWatchListener;
    private static ActionSearchShowDialog action;
    /**
     * -1 means no page is preserved.
     */
    private static int preservePageId = -1;
    private static boolean shouldRestore;

    private SearchBarDialogStatePreserver() {}

    public static void preserve(ActionSearchShowDialog action) {
        // Without a current page, nothing is recorded and any earlier state stays as it was.
        if (Page.hasPage()) {

            preservePageId = Page.pageId();
            SearchBarDialogStatePreserver.action = action;

            shouldRestore = true;
            // Drops any listener left from an earlier preserve, so only one is registered at a
            // time.
            clear();

            navigationWatchListener = new NavigationWatchListener() {
                @Override
                public void onBackPressed(CancellationToken cancellationToken) {
                    Log.w("dsa");
                }

                @Override
                public void requestNavigation(CancellationToken token, BaseViewFragment fragment) {
                    // Any navigation request after preserving disables restoring and unregisters
                    // this listener.
                    shouldRestore = false;
                    clear();
                }
            };
            Event.Bus.register(NavigationWatchListener.class, navigationWatchListener);
        }
    }

    private static void clear() {
        if (navigationWatchListener != null) {
            Event.Bus.unregister(NavigationWatchListener.class, navigationWatchListener);
            navigationWatchListener = null;
        }
    }

    public static void restore(BasePageFragment pageFragment) {
        if (pageFragment != null && pageFragment.getPageId() == preservePageId) {
            if (shouldRestore && action != null) {
                Log.w("Restoring find preserved state");
                SearchBarDialogFragment.newInstance(action).show();
            }
        }
        // Reached whether or not the dialog was reopened, so a page mismatch also discards the
        // saved state.
        clear();
        shouldRestore = false;
        action = null;
    }
}
