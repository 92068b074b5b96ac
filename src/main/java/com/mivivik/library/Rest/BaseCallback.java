/*
 * Retrofit callback base that decides whether a reply counts as success, passes a successful body
 * to the abstract onResponse(V), and otherwise shows an error dialog. With isBaseResponse set, the
 * body is cast to BaseResponse and success means its status is "success"; otherwise the HTTP
 * success flag decides. On both response and failure it calls fireAfterResponse and posts a
 * ProgressEvent that turns the progress bar off.
 */
package com.mivivik.library.Rest;

import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Events.ProgressEvent;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Util;
import com.inverce.mod.events.Event;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallback<V> implements Callback<V> {

    /**
     * When true, the body is cast to BaseResponse in onResponse, so V must be BaseResponse or a
     * subtype, or the cast throws.
     */
    private boolean isBaseResponse = true;
    protected boolean showDialogFromResponse = true;

    public BaseCallback() {
        this(true);
    }

    public BaseCallback(boolean showDialogFromResponse) {
        this.showDialogFromResponse = showDialogFromResponse;
    }
    public BaseCallback(boolean showDialogFromResponse, boolean isBaseResponse) {
        this.showDialogFromResponse = showDialogFromResponse;
        this.isBaseResponse = isBaseResponse;
    }

    @Override
    public void onResponse(Call<V> call, Response<V> response) {
        boolean proceed = false;
        BaseResponse base = null;

        if (isBaseResponse) {
            // A null body leaves base null, which counts as failure and ends in showStandardError.
            base = (BaseResponse) response.body();
            if (base != null && base.isSuccess()) {
                proceed = true;
            }
        } else {
            proceed = response.isSuccessful();
        }

        if (proceed) {
            onResponse(response.body());
        } else {
            if (response.body() != null) {
                // With isBaseResponse true, base is non-null here because the body was non-null.
                // The plural messages text takes priority over onApiError.
                if (isBaseResponse && !Util.nullOrEmpty(base.getMessages()) && showDialogFromResponse) {
                    InfoDialog.create().setTitle(R.string.error).setMessage(
                            base.getMessages()
                    ).show();
                } else if (showDialogFromResponse) {
                    // With showDialogFromResponse false, a failed non-null body shows nothing, yet
                    // a null body below still shows the standard error.
                    onApiError(response.body());
                }
            } else {
                showStandardError();
            }
        }

        fireAfterResponse();
        Event.Bus.post(ProgressEvent.class).progressBarAction(false);
    }

    @Override
    public void onFailure(Call<V> call, Throwable t) {
        // On transport failure the progress bar is cleared before the dialog and fireAfterResponse
        // runs last, which is the reverse of onResponse's order.
        Event.Bus.post(ProgressEvent.class).progressBarAction(false);
        showStandardError();
        fireAfterResponse();
    }


    abstract public void onResponse(V body);

    public void showStandardError() {
        InfoDialog.create().setTitle(R.string.error).setMessage(R.string.error_api).show();
    }

    /**
     * Can be overridden. The default shows the singular message of a BaseResponse body when it is
     * non-empty, and otherwise the generic API error.
     */
    public void onApiError(V body) {
        if (body instanceof BaseResponse) {
            BaseResponse base = (BaseResponse) body;
            if (!Util.nullOrEmpty(base.getMessage())) {
                InfoDialog.create().setTitle(R.string.error).setMessage(base.getMessage()).show();
                return;
            }
        }
        showStandardError();
    }

    /**
     * Empty hook that runs after every response and failure; in onResponse it runs before the
     * progress event is posted.
     */
    public void fireAfterResponse() {

    }
}
