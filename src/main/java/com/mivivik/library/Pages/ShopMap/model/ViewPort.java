/*
 * Holds the two corner locations of a map viewport as read by Gson, taken from the JSON keys
 * "northeast" and "southwest".
 */
package com.mivivik.library.Pages.ShopMap.model;

import com.google.gson.annotations.SerializedName;

public class ViewPort {
    /**
     * The value under the "northeast" key lands in the field northwest, so getNorthwest and
     * setNorthwest carry that corner.
     */
    @SerializedName("northeast")
    private Location northwest;
    @SerializedName("southwest")
    private Location southwest;

    public Location getNorthwest() {
        return northwest;
    }

    public void setNorthwest(Location northwest) {
        this.northwest = northwest;
    }

    public Location getSouthwest() {
        return southwest;
    }

    public void setSouthwest(Location southwest) {
        this.southwest = southwest;
    }
}
