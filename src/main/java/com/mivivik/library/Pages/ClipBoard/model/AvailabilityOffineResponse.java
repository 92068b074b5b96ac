/*
 * Gson-mapped response, extending BaseResponse, that carries an all-in-stock flag, per-item
 * Availability entries and integer ids under "deleted".
 */
package com.mivivik.library.Pages.ClipBoard.model;

import com.mivivik.library.Rest.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AvailabilityOffineResponse extends BaseResponse {

    @SerializedName("allInStock")
    private boolean allInStock;

    @SerializedName("availability")
    private List<Availability> availability;

    @SerializedName("deleted")
    private List<Integer> deleted;

    public boolean isAllInStock() {
        return allInStock;
    }

    /**
     * A key absent from the JSON yields a new empty list instead of null; getDeleted behaves the
     * same way.
     */
    public List<Availability> getAvailability() {
        return availability == null ? new ArrayList<>() : availability;
    }

    public List<Integer> getDeleted() {
        return deleted == null ? new ArrayList<>() : deleted;
    }
}
