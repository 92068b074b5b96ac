/*
 * Holds push registration debug fields: the add date and name, the registration id and a consent
 * flag. Every setter returns this so calls can chain, for example setName(n).setPushConsent(true).
 * Nothing is checked on input. Unset strings stay null and consent stays false.
 */
package com.mivivik.library.Utility.debug;

public class FirebasePushDebugData {

    private String addDate;
    private String name;
    private String regId;
    private boolean pushConsent;

    public String getAddDate() {
        return addDate;
    }

    public FirebasePushDebugData setAddDate(String addDate) {
        this.addDate = addDate;
        return this;
    }

    public String getName() {
        return name;
    }

    public FirebasePushDebugData setName(String name) {
        this.name = name;
        return this;
    }

    public String getRegId() {
        return regId;
    }

    public FirebasePushDebugData setRegId(String regId) {
        this.regId = regId;
        return this;
    }

    public boolean isPushConsent() {
        return pushConsent;
    }

    public FirebasePushDebugData setPushConsent(boolean pushConsent) {
        this.pushConsent = pushConsent;
        return this;
    }
}
