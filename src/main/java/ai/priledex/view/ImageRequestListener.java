/*
 * Bridges Coil's ImageRequest.Listener to four separate callbacks, one per lifecycle event, so a
 * caller can supply a different handler for each outcome or share one. The request and result
 * objects are not passed on; only the boolean flag reaches the callbacks.
 */
package ai.priledex.view;

import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Reports the loading state of an image request: true while it runs, false once it ends.
public final class ImageRequestListener implements ImageRequest.Listener {

    public final Function1<Boolean, Unit> startCallback;
    public final Function1<Boolean, Unit> cancelCallback;
    public final Function1<Boolean, Unit> errorCallback;
    public final Function1<Boolean, Unit> successCallback;

    /**
     * Each LoadingCallback is stored as a Function1<Boolean, Unit>, so the type must implement
     * that interface.
     */
    public ImageRequestListener(final LoadingCallback startCallback,
                                final LoadingCallback cancelCallback,
                                final LoadingCallback errorCallback,
                                final LoadingCallback successCallback) {

        this.startCallback = startCallback;
        this.cancelCallback = cancelCallback;
        this.errorCallback = errorCallback;
        this.successCallback = successCallback;
    }

    @Override
    public final void onStart(final ImageRequest request) {
        // This is the only call that passes true. A caller sharing one callback sees true, then
        // false once the request reaches an end event.
        startCallback.invoke(true);
    }

    @Override
    public final void onCancel(final ImageRequest request) {
        cancelCallback.invoke(false);
    }

    @Override
    public final void onError(final ImageRequest request, final ErrorResult result) {
        errorCallback.invoke(false);
    }

    @Override
    public final void onSuccess(final ImageRequest request, final SuccessResult result) {
        successCallback.invoke(false);
    }
}
