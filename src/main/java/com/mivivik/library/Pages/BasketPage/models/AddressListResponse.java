/*
 * Gson model for a reply whose "addresses" array is read into a list of InvoiceAddress; the getter
 * returns null when the key is absent.
 */
package com.mivivik.library.Pages.BasketPage.models;

import com.mivivik.library.Pages.Order.model.delivery.InvoiceAddress;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddressListResponse {
    @SerializedName("addresses")
    private List<InvoiceAddress> addressList;

    public List<InvoiceAddress> getAddressList() {
        return addressList;
    }
}
