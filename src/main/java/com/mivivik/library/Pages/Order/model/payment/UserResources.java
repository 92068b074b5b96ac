/*
 * Gson target for the user's e-wallet balance and a flag saying whether they have an e-wallet;
 * they read 0 and false when the keys are absent.
 */
package com.mivivik.library.Pages.Order.model.payment;

import com.google.gson.annotations.SerializedName;

public class UserResources {

    @SerializedName("ewallet")
    double eWallet;
    @SerializedName("hasEwallet")
    private boolean hasEwallet;

    public double geteWallet() {
        return eWallet;
    }

    public boolean hasEwallet() {
        return hasEwallet;
    }
}
