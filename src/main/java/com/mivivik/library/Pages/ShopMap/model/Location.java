package com.mivivik.library.Pages.ShopMap.model;

import com.google.gson.annotations.SerializedName;

/**
 * A point on the map in degrees.
 */
public class Location {
    @SerializedName("lat")
    private double lat;
    @SerializedName("lng")
    private double lng;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
