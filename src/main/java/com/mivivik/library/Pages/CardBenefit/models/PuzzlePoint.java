/*
 * Holds two point counters, regular and temporary, mapped from RegularPoints and TempPoints. Both
 * are plain ints, so a missing key reads as 0 and cannot be told apart from a real zero.
 */
package com.mivivik.library.Pages.CardBenefit.models;

import com.google.gson.annotations.SerializedName;

public class PuzzlePoint {

    @SerializedName("RegularPoints")
    private int regularPoints;

    @SerializedName("TempPoints")
    private int tempPoints;

    public PuzzlePoint() {
    }

    public int getRegularPoints() {
        return regularPoints;
    }

    public void setRegularPoints(int regularPoints) {
        this.regularPoints = regularPoints;
    }

    public int getTempPoints() {
        return tempPoints;
    }

    public void setTempPoints(int tempPoints) {
        this.tempPoints = tempPoints;
    }
}
