/*
 * Holds one shipment's package id, tracking number and pin. Gson maps them from the snake_case
 * JSON keys named in the annotations, and each field is a plain getter and setter pair with no
 * checks or defaults.
 */
package com.mivivik.library.Pages.Order.model.order;

import com.google.gson.annotations.SerializedName;

public class Dispatch {

    @SerializedName("package_id")
    private String packageId;
    @SerializedName("package_tracking_number")
    private String packageTrackingNumber;
    /**
     * Like the other two fields, the pin stays null when the JSON omits its key.
     */
    @SerializedName("package_pin")
    private String packagePin;

    public String getPackageId() {
        return packageId;
    }
    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }
    public String getPackageTrackingNumber() {
        return packageTrackingNumber;
    }
    public void setPackageTrackingNumber(String packageTrackingNumber) {
        this.packageTrackingNumber = packageTrackingNumber;
    }
    public String getPackagePin() {
        return packagePin;
    }
    public void setPackagePin(String packagePin) {
        this.packagePin = packagePin;
    }

}
