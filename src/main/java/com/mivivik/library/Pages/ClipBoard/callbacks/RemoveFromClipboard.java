package com.mivivik.library.Pages.ClipBoard.callbacks;

import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Modules.MiviVikProduct.HeartSetupListener;
import com.mivivik.library.Pages.CardBenefit.TopToast;
import com.mivivik.library.R;
import com.mivivik.library.Rest.BaseResponse;
import com.inverce.mod.events.Event;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for removing an item from the clipboard. Success needs an HTTP success, a body
 * and the body's success flag, and shows a toast. A failure shows an error dialog, using the
 * server message when a body exists. Both outcomes post a clipboard refresh, with different flags.
 * Unlike AddToClipboard, it reports no result to a caller and does not touch the progress bar.
 */
public class RemoveFromClipboard implements Callback<BaseResponse> {
    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
            TopToast.show(R.string.item_removed_from_clipboard, 1, 2500L);
            // On success the flags are (true, false), the reverse of the (false, true) posted on
            // failure.
            Event.Bus.post(HeartSetupListener.class).refreshClipBoard(true, false, -1);

        } else {
            // A failed response that still has a body shows the server's message instead of the
            // generic error.
            if (response.body() != null) {
                InfoDialog.create()
                        .setTitle(R.string.error)
                        .setMessage(response.body().getMessage())
                        .show();
            } else {
                InfoDialog.create()
                        .setTitle(R.string.error)
                        .setMessage(R.string.error_api)
                        .show();
            }
            Event.Bus.post(HeartSetupListener.class).refreshClipBoard(false, true, -1);
        }
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // A cancelled call shows no dialog, but the failure refresh below is still posted.
        if (!call.isCanceled()) {
            InfoDialog.create()
                    .setTitle(R.string.error)
                    .setMessage(R.string.error_api)
                    .show();
        }
        Event.Bus.post(HeartSetupListener.class).refreshClipBoard(false, true, -1);
    }
}
