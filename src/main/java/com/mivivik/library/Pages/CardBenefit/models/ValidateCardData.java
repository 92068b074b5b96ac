/*
 * Carries a customer's card-validation profile: name, address, contact data, gender, store,
 * country and four consent flags. Gson maps it to and from snake_case JSON keys, and Parceler
 * moves it across Android components through ValidateCardData$$Parcelable. Callers read String
 * fields through getters that turn null into an empty string, and set values through setters that
 * return this, so calls can be chained. Four transient card fields ride along in memory only, and
 * getPrintableBirthDate reformats the stored birth date for display.
 */
package com.mivivik.library.Pages.CardBenefit.models;

import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.parceler.Parcel;

/**
 * analyze points Parceler at this class, so its fields are written and read directly rather than
 * through the getters.
 */
@Parcel(analyze = ValidateCardData.class)
public class ValidateCardData {

    /**
     * Gender codes intended for genderId; nothing in this class checks that genderId holds one of
     * them.
     */
    public static final int GENDER_ID_MALE = 1;

    public static final int GENDER_ID_FEMALE = 2;

    public static final int GENDER_ID_NO_DATA = 3;

    /**
     * Each SerializedName gives the JSON key Gson uses, so renaming a Java field does not change
     * the wire format, but editing the string does.
     */
    @SerializedName("city")
    String city;

    @SerializedName("consent_a1")
    boolean consentA1;

    @SerializedName("consent_c_email")
    boolean consentCEmail;

    @SerializedName("consent_c_sms")
    boolean consentCSms;

    @SerializedName("consent_d")
    boolean consentD;

    @SerializedName("country_id")
    int countryId;

    @SerializedName("customer_created_date")
    String customerCreatedDate;

    @SerializedName("customer_created_login")
    String customerCreatedLogin;

    @SerializedName("dob")
    String dob;

    @SerializedName("email")
    String email;

    @SerializedName("firstname")
    String firstname;

    @SerializedName("flat_no")
    String flatNo;

    /**
     * Left at 0 when the JSON omits it, which is none of the GENDER_ID constants.
     */
    @SerializedName("gender_id")
    int genderId;

    @SerializedName("house_no")
    String houseNo;

    @SerializedName("lastname")
    String lastname;

    @SerializedName("postcode")
    String postcode;

    @SerializedName("preferred_city")
    String preferredCity;

    @SerializedName("store_id")
    int storeId;

    @SerializedName("street")
    String street;

    @SerializedName("telephone")
    String telephone;

    @SerializedName("user_gender")
    String userGender;

    /**
     * The four card fields below are not parceled, so a copy rebuilt by read has them null.
     */
    transient String cardNumberUser;
    transient String cardDateUser;
    transient String cardEmailUser;
    transient String cardPhoneUser;

    public String getCity() {
        // Null becomes "", so callers can use the value without a null check; all the other String
        // getters for JSON fields do the same.
        return city == null ? "" : city;
    }

    /**
     * Returns this so setters can be chained, for example new
     * ValidateCardData().setCity(a).setPostcode(b); passing null is allowed and reads back as "".
     */
    public ValidateCardData setCity(String city) {
        this.city = city;
        return this;
    }

    public boolean isConsentA1() {
        return consentA1;
    }

    public ValidateCardData setConsentA1(boolean consentA1) {
        this.consentA1 = consentA1;
        return this;
    }

    public boolean isConsentCEmail() {
        return consentCEmail;
    }

    public ValidateCardData setConsentCEmail(boolean consentCEmail) {
        this.consentCEmail = consentCEmail;
        return this;
    }

    public boolean isConsentCSms() {
        return consentCSms;
    }

    public ValidateCardData setConsentCSms(boolean consentCSms) {
        this.consentCSms = consentCSms;
        return this;
    }

    public int getCountryId() {
        return countryId;
    }

    public ValidateCardData setCountryId(int countryId) {
        this.countryId = countryId;
        return this;
    }

    public String getCustomerCreatedDate() {
        return customerCreatedDate == null ? "" : customerCreatedDate;
    }

    public ValidateCardData setCustomerCreatedDate(String customerCreatedDate) {
        this.customerCreatedDate = customerCreatedDate;
        return this;
    }

    public String getCustomerCreatedLogin() {
        return customerCreatedLogin == null ? "" : customerCreatedLogin;
    }

    public ValidateCardData setCustomerCreatedLogin(String customerCreatedLogin) {
        this.customerCreatedLogin = customerCreatedLogin;
        return this;
    }

    public String getDob() {
        // The raw string as received; getPrintableBirthDate expects it in yyyy-MM-dd form.
        return dob == null ? "" :dob;
    }

    public ValidateCardData setDob(String dob) {
        this.dob = dob;
        return this;
    }

    public String getEmail() {
        return email == null ? "" : email;
    }

    public ValidateCardData setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getFirstname() {
        return firstname == null ? "" : firstname;
    }

    public ValidateCardData setFirstname(String firstname) {
        this.firstname = firstname;
        return this;
    }

    public String getFlatNo() {
        return flatNo == null ? "" : flatNo;
    }

    public ValidateCardData setFlatNo(String flatNo) {
        this.flatNo = flatNo;
        return this;
    }

    public int getGenderId() {
        return genderId;
    }

    public ValidateCardData setGenderId(int genderId) {
        this.genderId = genderId;
        return this;
    }

    public String getLastname() {
        return lastname == null ? "" : lastname;
    }

    public ValidateCardData setLastname(String lastname) {
        this.lastname = lastname;
        return this;
    }

    public String getTelephone() {
        return telephone == null ? "" : telephone;
    }

    public ValidateCardData setTelephone(String telephone) {
        this.telephone = telephone;
        return this;
    }

    public String getPreferredCity() {
        return preferredCity == null ? "" : preferredCity;
    }

    public ValidateCardData setPreferredCity(String preferredCity) {
        this.preferredCity = preferredCity;
        return this;
    }

    public int getStoreId() {
        return storeId;
    }

    public ValidateCardData setStoreId(int storeId) {
        this.storeId = storeId;
        return this;
    }

    public String getStreet() {
        return street == null ? "" : street;
    }

    public ValidateCardData setStreet(String street) {
        this.street = street;
        return this;
    }

    public String getHouseNo() {
        return houseNo == null ? "" : houseNo;
    }

    public ValidateCardData setHouseNo(String houseNo) {
        this.houseNo = houseNo;
        return this;
    }

    public String getPostcode() {
        return postcode == null ? "" : postcode;
    }

    public ValidateCardData setPostcode(String postcode) {
        this.postcode = postcode;
        return this;
    }

    public String getUserGender() {
        return userGender == null ? "" : userGender;
    }

    public ValidateCardData setUserGender(String userGender) {
        this.userGender = userGender;
        return this;
    }

    public String getCardNumberUser() {
        // Unlike the JSON-backed getters, the card getters return null when unset.
        return cardNumberUser;
    }

    public ValidateCardData setCardNumberUser(String cardNumberUser) {
        this.cardNumberUser = cardNumberUser;
        return this;
    }

    public String getCardDateUser() {
        return cardDateUser;
    }

    public ValidateCardData setCardDateUser(String cardDateUser) {
        this.cardDateUser = cardDateUser;
        return this;
    }

    public String getCardEmailUser() {
        return cardEmailUser;
    }

    public ValidateCardData setCardEmailUser(String cardEmailUser) {
        this.cardEmailUser = cardEmailUser;
        return this;
    }

    public String getCardPhoneUser() {
        return cardPhoneUser;
    }

    public ValidateCardData setCardPhoneUser(String cardPhoneUser) {
        this.cardPhoneUser = cardPhoneUser;
        return this;
    }

    public boolean isConsentD() {
        return consentD;
    }

    public ValidateCardData setConsentD(boolean consentD) {
        this.consentD = consentD;
        return this;
    }

    public String getPrintableBirthDate () {

        // The date is parsed from yyyy-MM-dd and printed as dd-MM-yyyy; for example "1990-03-15"
        // becomes "15-03-1990". New formatters are built on each call rather than shared.
        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        try {

            // DateFormat.parse reads from the start of the string and ignores trailing text, so
            // "1990-03-15T10:00" also yields "15-03-1990".
            return formatter.format(parser.parse(dob));

        } catch (ParseException | NullPointerException e) {

            // A null dob or one that is not in yyyy-MM-dd form prints the stack trace and yields
            // "", never an exception.
            e.printStackTrace();
            return "";
        }



    }
}
