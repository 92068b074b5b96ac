/*
 * Holds a process-wide Favourites object that must be created once through init before getInstance
 * or the adapters are used. add and remove first check the login state. A user who is not logged
 * in is sent to the login page, carrying a Runnable that repeats the same call. A logged-in user
 * only sees a dialog. The two adapters turn a Boolean request result into a message dialog plus a
 * success or failure callback on the shared instance.
 */
package com.mivivik.library.Singletons.Favourites;

import com.mivivik.library.Actions.ActionSendRequest;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.R;
import com.mivivik.library.Rest.interfaces.IGetAsyncCompleted;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.internal.FailureSuccess;

public class Favourites {
    private static Favourites instance;

    public static Favourites getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Favourites is not initialized");
        }
        return instance;
    }

    /**
     * A second call throws, and so does calling getInstance before the first call.
     */
    public static void init() {
        if (instance != null) {
            throw new IllegalStateException("Cant init Favourites multiple times");
        }
        instance = new Favourites();
    }

    /**
     * The Runnable goes under ActionSendRequest.SUCCESS_NAV_TAG and captures the same uid and
     * listener, so the login check runs again when it fires. On the logged-in path the listener is
     * never invoked.
     */
    public void add(String uid, FavouritesAddAdapter listener) {
        if (!Tools.getUser().isLoggedIn()) {
            NavigationRequest.toPage(SpecialPage.Login).addParam(ActionSendRequest.SUCCESS_NAV_TAG, new Runnable() {
                @Override
                public void run() {
                    add(uid, listener);
                }
            }).go();
            return;
        }
        InfoDialog.create().setType("ProgressDialog").setMessage("Błąd").setPositive("ok", null).show();
    }

    public void remove(String uid, FavouritesRemoveAdapter listener) {
        if (!Tools.getUser().isLoggedIn()) {
            NavigationRequest.toPage(SpecialPage.Login).addParam(ActionSendRequest.SUCCESS_NAV_TAG, new Runnable() {
                @Override
                public void run() {
                    remove(uid, listener);
                }
            }).go();
            return;
        }
        InfoDialog.create().setType("ProgressDialog").setMessage("Błąd").setPositive("ok", null).show();
    }

    public interface IFavouritesListener extends IGetAsyncCompleted<Boolean, Exception> {
    }

    /**
     * Reports both outcomes through FailureSuccess, passing the singleton as the result object.
     */
    public static class FavouritesAddAdapter extends FailureSuccess<Favourites, Exception> implements IFavouritesListener {
        @Override
        public void requestComplete(Boolean data, Exception exception) {
            // Success requires a null exception and data that is exactly true. For example data
            // false with no exception goes to onFailure with a null exception. The null check
            // keeps the unboxing from throwing.
            if (null == exception && null != data && data) {
                InfoDialog.show(R.string.favourites_added_to_selected_clipboard);
                // getInstance throws IllegalStateException if init has not run.
                onSuccess(getInstance(), null);
            } else {
                InfoDialog.show(R.string.favourites_not_added);
                onFailure(getInstance(), exception);
            }
        }
    }

    public static class FavouritesRemoveAdapter extends FailureSuccess<Favourites, Exception> implements IFavouritesListener {
        @Override
        public void requestComplete(Boolean data, Exception exception) {
            if (null == exception && null != data && data) {
                InfoDialog.show(R.string.favourites_removed);
                onSuccess(getInstance(), null);
            } else {
                InfoDialog.show(R.string.favourites_not_removed);
                onFailure(getInstance(), exception);
            }
        }

    }

}
