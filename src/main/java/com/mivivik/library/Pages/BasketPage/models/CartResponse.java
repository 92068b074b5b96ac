package com.mivivik.library.Pages.BasketPage.models;

import com.google.gson.annotations.SerializedName;
import com.mivivik.library.Rest.BaseResponse;

/**
 * Answer of a cart change: the status and messages plus the number of products now in the cart.
 */
public class CartResponse extends BaseResponse {
    @SerializedName("product_count")
    private int productCount;

    public int getProductCount() {
        return productCount;
    }
}
