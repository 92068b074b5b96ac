/*
 * Shipping address read from JSON. Every field is nullable and starts as null, so any key missing
 * from the response stays null.
 */
package com.mivivik.library.Pages.Order.model.other

import com.google.gson.annotations.SerializedName

class ShippingAddress {
    @SerializedName("name") var name: String? = null
    @SerializedName("street") var street: String? = null
    @SerializedName("postal_code") var postalCode: String? = null
    @SerializedName("city") var city: String? = null
    @SerializedName("phone") var phone: String? = null
}
