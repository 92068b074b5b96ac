/*
 * Describes one pickup machine location, filled by Gson from JSON using the serialized names on
 * each field. Every field is a String, and every getter returns an empty string in place of null,
 * so callers never receive null. Setters return void and store what they are given, including
 * null.
 */
package com.mivivik.library.Pages.Order.model.delivery;

import com.google.gson.annotations.SerializedName;

public class Machine {
    @SerializedName("name")
    private String name;

    @SerializedName("postcode")
    private String postcode;

    @SerializedName("street")
    private String street;

    @SerializedName("buildingnumber")
    private String buildingnumber;

    @SerializedName("town")
    private String town;

    /**
     * Latitude and longitude stay strings; a missing value comes back as "", which
     * Double.parseDouble rejects with NumberFormatException, so code that parses them must handle
     * the empty case.
     */
    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    /**
     * Distance is also kept as text; no unit or numeric form is applied here.
     */
    @SerializedName("distance")
    private String distance;

    /**
     * The JSON key is lowercase with no separator, and the Java name follows it exactly.
     */
    @SerializedName("paymenttype")
    private String paymenttype;

    @SerializedName("locationdescription")
    private String locationdescription;

    /**
     * A null stored through setName or left missing in JSON still comes back as "".
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPostcode() {
        return postcode == null ? "" : postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getStreet() {
        return street == null ? "" : street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getBuildingnumber() {
        return buildingnumber == null ? "" : buildingnumber;
    }

    public void setBuildingnumber(String buildingnumber) {
        this.buildingnumber = buildingnumber;
    }

    public String getTown() {
        return town == null ? "" : town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getLatitude() {
        return latitude == null ? "" : latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude == null ? "" : longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDistance() {
        return distance == null ? "" : distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getPaymenttype() {
        return paymenttype == null ? "" : paymenttype;
    }

    public void setPaymenttype(String paymenttype) {
        this.paymenttype = paymenttype;
    }

    /**
     * Returns "" when the JSON has no location description.
     */
    public String getLocationdescription() {
        return locationdescription == null ? "" : locationdescription;
    }

    public void setLocationdescription(String locationdescription) {
        this.locationdescription = locationdescription;
    }
}
