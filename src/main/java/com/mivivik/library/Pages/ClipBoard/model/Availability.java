/*
 * Gson-mapped record pairing an id string with a boolean availability flag, both exposed through
 * read-only getters.
 */
package com.mivivik.library.Pages.ClipBoard.model;

import com.google.gson.annotations.SerializedName;

public class Availability {

    @SerializedName("id")
    private String id;

    @SerializedName("availability")
    private boolean availability;

    public String getId() {
        return id;
    }

    public boolean getAvailability() {
        return availability;
    }

}
