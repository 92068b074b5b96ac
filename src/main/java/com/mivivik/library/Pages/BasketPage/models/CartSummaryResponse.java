/*
 * Gson model for a reply whose "summary" object is read into CartSummary_Old, next to the
 * BaseResponse fields; the getter returns null when that key is missing.
 */
package com.mivivik.library.Pages.BasketPage.models;

import com.mivivik.library.Rest.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class CartSummaryResponse extends BaseResponse {
    @SerializedName("summary")
    private CartSummary_Old cartSummaryOld;

    public CartSummary_Old getCartSummaryOld() {
        return cartSummaryOld;
    }

    public void setCartSummaryOld(CartSummary_Old cartSummaryOld) {
        this.cartSummaryOld = cartSummaryOld;
    }
}
