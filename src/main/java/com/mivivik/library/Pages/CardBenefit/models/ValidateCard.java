/*
 * Response that adds card-validation data, found under the key data, to the base response. It has
 * no setter, so only Gson fills it.
 */
package com.mivivik.library.Pages.CardBenefit.models;

import com.mivivik.library.Rest.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class ValidateCard extends BaseResponse {

    @SerializedName("data")
    ValidateCardData validateCardData;

    public ValidateCard() {
    }

    public ValidateCardData getValidateCardData() {
        return validateCardData;
    }
}
