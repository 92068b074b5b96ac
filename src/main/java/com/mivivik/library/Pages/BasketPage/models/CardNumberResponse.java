/*
 * Gson model for a reply whose "cards" object is read into Cards, next to the BaseResponse fields;
 * it is null if the key is missing.
 */
package com.mivivik.library.Pages.BasketPage.models;

import com.mivivik.library.Rest.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class CardNumberResponse extends BaseResponse {
    @SerializedName("cards")
    private Cards cards;

    public Cards getCards() {
        return cards;
    }
}
