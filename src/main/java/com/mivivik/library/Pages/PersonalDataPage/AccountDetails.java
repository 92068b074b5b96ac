/*
 * Holds a user's account data as Gson fills it from JSON, with each field bound to the JSON key in
 * its SerializedName annotation. Most text getters replace a null field with an empty string, so
 * callers can use the text directly. The is-methods turn consent strings into booleans. Each
 * setter returns this, so several values can be set in one chained expression.
 */
package com.mivivik.library.Pages.PersonalDataPage;

import com.google.gson.annotations.SerializedName;

public class AccountDetails {
    /**
     * The annotation key, not the field name, must match the JSON: renaming a field leaves the
     * mapping intact, but changing a key breaks it.
     */
    @SerializedName("firstname")
    String name;
    @SerializedName("lastname")
    String surname;
    @SerializedName("telephone")
    String phone;
    @SerializedName("email")
    String email;
    @SerializedName("consent_b")
    String consentB;
    @SerializedName("consent_a2")
    String consentA2;
    @SerializedName("consent_a1")
    String consentA1;
    @SerializedName("consent_c_sms")
    String consentCSms;
    @SerializedName("consent_c_email")
    String consentCEmail;
    @SerializedName("consent_d")
    String consentD;
    @SerializedName("added_to_lp")
    String addedToLoyaltyProgram;


    public String getName() {
        return name != null? name : "";
    }

    public AccountDetails setName(String name) {
        this.name = name;
        return this;
    }

    public String getSurname() {
        return surname != null? surname : "";
    }

    public AccountDetails setSurname(String surname) {
        this.surname = surname;
        return this;
    }

    public String getPhone() {
        return phone != null? phone : "";
    }

    public AccountDetails setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getEmail() {
        return email != null? email : "";
    }

    public AccountDetails setEmail(String email) {
        this.email = email;
        return this;
    }

    /**
     * Unlike the other text getters, this returns the raw value, so it can be null.
     */
    public String getConsentB() {
        return consentB;
    }

    /**
     * True only for the exact string "1": null, "0" or "true" all give false.
     */
    public boolean isConsentB() {
        return "1".equals(consentB);
    }

    public AccountDetails setConsentB(String consentB) {
        this.consentB = consentB;
        return this;
    }

    public String getConsentCSms() {
        return consentCSms != null? consentCSms : "";
    }

    public AccountDetails setConsentCSms(String consentCSms) {
        this.consentCSms = consentCSms;
        return this;
    }

    public String getConsentCEmail() {
        return consentCEmail != null? consentCEmail : "";
    }

    public boolean isConsentCEmail() {
        return "1".equals(consentCEmail);
    }

    public boolean isConsentCSms() {
        return "1".equals(consentCSms);
    }

    public AccountDetails setConsentCEmail(String consentCEmail) {
        this.consentCEmail = consentCEmail;
        return this;
    }

    public String getConsentD() {
        return consentD != null? consentD : "";
    }

    public boolean isConsentD() {
        return "1".equals(consentD);
    }

    /**
     * This uses the same "1" test, for consentA2 here and consentA1 below; neither field has a
     * setter or text getter in this class.
     */
    public boolean isA2() {
        return "1".equals(consentA2);
    }

    public boolean isA1() {
        return "1".equals(consentA1);
    }

    public AccountDetails setConsentD(String consentD) {
        this.consentD = consentD;
        return this;
    }
}
