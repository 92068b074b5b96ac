/*
 * Parceler-annotated form data for the program: phone, gender, birth date and two consent flags,
 * terms and contact. The fields are package-visible so the Parcelable wrapper can read and set
 * them directly. Apart from plain accessors, the class offers a formatted birth-date string.
 */
package com.mivivik.library.Pages.CardBenefit.models;

import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.Util;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class SmykProgramModel {

    String phone;
    Gender gender;
    Date birthDate;
    boolean tacAccepted;
    boolean contactAccepted;


    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }





    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public Date getBirthDate() {
        return birthDate;
    }

    /**
     * Formats the date as a two-digit day, a two-digit month and a four-digit year joined by
     * hyphens, in the locale from Util. Any exception thrown while formatting is logged, and the
     * method then returns an empty string.
     */
    public String getBirthDateString() {
        try {
            return new SimpleDateFormat( "dd-MM-yyyy", Util.locale()).format(birthDate);
        } catch (Exception e) {
            Log.e("SmykProgramModel", "error parsing date" + e.toString());
            return "";
        }
    }

    public void setBirthDate(Date date) {
        birthDate = date;
    }



    public boolean isTacAccepted() {
        return tacAccepted;
    }

    public void setTacAccepted(boolean tacAccepted) {
        this.tacAccepted = tacAccepted;
    }

    public boolean isContactAccepted() {
        return contactAccepted;
    }

    public void setContactAccepted(boolean contactAccepted) {
        this.contactAccepted = contactAccepted;
    }
}
