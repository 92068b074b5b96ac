/*
 * Response body that adds the promotion list, found under the key promo, to the shared base
 * response fields. The list has no initial value, so it is null when the key is missing.
 */
package com.mivivik.library.Pages.CardBenefit.models;

import com.mivivik.library.Rest.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromotionsResponse extends BaseResponse {

    public PromotionsResponse() {
    }

    @SerializedName("promo")
    private List<PromotionsModel> promotionsModels;

    public List<PromotionsModel> getPromotionsModels() {
        return promotionsModels;
    }

    public void setPromotionsModels(List<PromotionsModel> promotionsModels) {
        this.promotionsModels = promotionsModels;
    }
}
