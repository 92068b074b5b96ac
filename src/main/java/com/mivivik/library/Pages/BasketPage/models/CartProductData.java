/*
 * Gson-mapped cart product name and SKU, made parcelable by Parceler through its package-private
 * fields.
 */
package com.mivivik.library.Pages.BasketPage.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class CartProductData {
    @SerializedName("name")
    String name;
    @SerializedName("sku")
    String sku;

    public String getName() {
        return name;
    }

    public String getSku() {
        return sku;
    }
}
