/*
 * Gson response that maps the JSON "points" array to a list of DeliveryPoint stores. The list is
 * not defaulted, so getStores returns null when the key is absent.
 */
package com.mivivik.library.Pages.Order.model.rest;

import com.mivivik.library.Pages.Order.model.delivery.DeliveryPoint;
import com.mivivik.library.Rest.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoresListResponse extends BaseResponse {

    @SerializedName("points")
    private List<DeliveryPoint> stores;

    public List<DeliveryPoint> getStores() {
        return stores;
    }

    public void setStores(List<DeliveryPoint> stores) {
        this.stores = stores;
    }

}
