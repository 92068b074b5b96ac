/*
 * Gson response for saving a payment; isRedirect returns the "redirect" flag, which is false when
 * the key is absent.
 */
package com.mivivik.library.Pages.Order.payment;

import com.mivivik.library.Rest.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class SavePaymentResponse extends BaseResponse {

    @SerializedName("redirect")
    boolean redirect;

    public boolean isRedirect() {
        return redirect;
    }
}
