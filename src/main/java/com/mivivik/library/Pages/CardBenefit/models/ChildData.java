package com.mivivik.library.Pages.CardBenefit.models;

import com.google.gson.annotations.SerializedName;

/**
 * A child added to the loyalty account, with the keys of the save-child form
 * (gender "m" or "f", birth date "dd-MM-yyyy", relationship a RelationsEnum value).
 */
public class ChildData {
    @SerializedName("firstname")
    private String name;
    @SerializedName("child_dob")
    private String birthDate;
    @SerializedName("gender")
    private String gender;
    @SerializedName("relation_type")
    private int relationship;
    @SerializedName("consent_e")
    private int consentE;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getRelationship() {
        return relationship;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }

    public int getConsentE() {
        return consentE;
    }

    public void setConsentE(int consentE) {
        this.consentE = consentE;
    }
}
