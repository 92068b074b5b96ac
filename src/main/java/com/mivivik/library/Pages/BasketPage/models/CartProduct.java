/*
 * Cart line item that Gson parses from JSON keys, marked @Parcel so that CartProduct$$Parcelable
 * can pass it through Parcels. Its fields are package-private, which lets that class read and
 * write them directly. Prices are doubles, while dates and the saved amount are kept as strings
 * exactly as received.
 */
package com.mivivik.library.Pages.BasketPage.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CartProduct {

    /**
     * It is 0.0 when the key is missing; this and oldPrice are the only numeric fields.
     */
    @SerializedName("final_price")
    double finalPrice;
    @SerializedName("promise_date_to")
    String promiseDateTo;
    /**
     * It has a getter but no setter, so outside this package it can be set only by parsing or
     * unparceling.
     */
    @SerializedName("old_price")
    double oldPrice;
    @SerializedName("saved_amount")
    String savedAmount;

    /**
     * Its only accessor is isAvailability; CartProduct$$Parcelable stores it as 1 or 0.
     */
    @SerializedName("availability")
    boolean availability;
    @SerializedName("promise_date_from")
    String promiseDateFrom;

    public double getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public String getSavedAmount() {
        return savedAmount;
    }

    public void setSavedAmount(String savedAmount) {
        this.savedAmount = savedAmount;
    }

    @SerializedName("image")
    String image;

    public CartProductData getData() {
        return data;
    }

    public void setData(CartProductData data) {
        this.data = data;
    }

    @SerializedName("data")
    CartProductData data;

    public String getPromiseDateFrom() {
        return promiseDateFrom;
    }

    /**
     * Returns this so calls can be chained; the other setters return void.
     */
    public CartProduct setPromiseDateFrom(String promiseDateFrom) {
        this.promiseDateFrom = promiseDateFrom;
        return this;
    }

    public String getPromiseDateTo() {
        return promiseDateTo;
    }

    public CartProduct setPromiseDateTo(String promiseDateTo) {
        this.promiseDateTo = promiseDateTo;
        return this;
    }

    public List<CartProductConfigurable> getConfigurables() {
        return configurables;
    }

    public void setConfigurables(List<CartProductConfigurable> configurables) {
        this.configurables = configurables;
    }

    /**
     * The Java list configurables maps the singular JSON key "configurable"; ConfigurableAdapter
     * takes this element type and shows one row per entry.
     */
    @SerializedName("configurable")
    List<CartProductConfigurable> configurables;

    @SerializedName("redirect_id")
    String redirectId;

    public String getRedirectId() {
        return redirectId;
    }

    public void setRedirectId(String redirectId) {
        this.redirectId = redirectId;
    }

    public boolean isAvailability() {
        return availability;
    }
}
