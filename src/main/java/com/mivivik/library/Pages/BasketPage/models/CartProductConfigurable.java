package com.mivivik.library.Pages.BasketPage.models;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

/**
 * One chosen option of a configurable cart product, e.g. label "Rozmiar", value "M".
 */
@Parcel
public class CartProductConfigurable {
    @SerializedName("label")
    String label;
    @SerializedName("value")
    String value;

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
