/*
 * Gson model of one child in the children list, read through getters only.
 */
package com.mivivik.library.Pages.CardBenefit.models;

import com.google.gson.annotations.SerializedName;

/** One child of the "children_list" answer. */
public class ChildrenListModel {
    /**
     * Accepts either child_id or id as the JSON key; if both appear, the last one read wins.
     */
    @SerializedName(value = "child_id", alternate = "id")
    private int id;
    @SerializedName("firstname")
    private String firstName;
    @SerializedName("child_dob")
    private String dateOfBirth;
    @SerializedName("gender")
    private String gender;

    public int getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getGender() {
        return gender;
    }
}
