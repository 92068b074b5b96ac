package com.mivivik.library.Pages.ShopMap.model;

import com.google.gson.annotations.SerializedName;

/**
 * One store pin of the legacy store map. hours holds the opening hours as one text whose parts are
 * separated by runs of two or more spaces.
 */
public class Stores {
    @SerializedName("name")
    private String name;
    @SerializedName("city")
    private String city;
    @SerializedName("postal_code")
    private String postalCode;
    @SerializedName("street")
    private String street;
    @SerializedName("phone")
    private String phone;
    @SerializedName("hours")
    private String hours;
    @SerializedName("location")
    private Location location;

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getStreet() {
        return street;
    }

    public String getPhone() {
        return phone;
    }

    public String getHours() {
        return hours;
    }

    public Location getLocation() {
        return location;
    }
}
