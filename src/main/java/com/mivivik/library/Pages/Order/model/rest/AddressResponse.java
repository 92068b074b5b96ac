/*
 * Gson response body carrying the list under the "addresses" key; getAddresses returns the field
 * itself, which is null if the key was absent.
 */
package com.mivivik.library.Pages.Order.model.rest;

import com.mivivik.library.Pages.Order.model.delivery.Address;
import com.mivivik.library.Rest.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressResponse extends BaseResponse {

    @SerializedName("addresses")
    private List<Address> addresses;

    public List<Address> getAddresses() {
        return addresses;
    }
}
