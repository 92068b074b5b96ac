/*
 * Passes the parsed SaveBillingResponse unchanged to the subclass's onSuccess, with no unwrapping.
 */
package com.mivivik.library.Pages.Order.model.rest;

import com.mivivik.library.Rest.BaseCallback;

public abstract class SaveBillingCallback extends BaseCallback<SaveBillingResponse> {

    @Override
    public void onResponse(SaveBillingResponse respObject) {
        onSuccess(respObject);
    }

    public abstract void onSuccess(SaveBillingResponse payment);
}
