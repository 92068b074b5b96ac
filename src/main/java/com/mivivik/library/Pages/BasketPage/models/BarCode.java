/*
 * Gson model for a barcode reply that adds "success" and "barcode" fields to those of
 * BaseResponse; here success is kept as a String, not a boolean.
 */
package com.mivivik.library.Pages.BasketPage.models;

import com.mivivik.library.Rest.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class BarCode extends BaseResponse {
    @SerializedName("success")
    String success;

    public String getSuccess() {
        return success;
    }

    @SerializedName("barcode")
    String barcode;

    public String getBarcode() {
        return barcode;
    }
}
