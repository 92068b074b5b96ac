/*
 * Gson model with one "main" card and a list of "additional" cards; either is null when its key is
 * missing from the JSON.
 */
package com.mivivik.library.Pages.BasketPage.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Cards {
    @SerializedName("main")
    Card main;

    public Card getMain() {
        return main;
    }

    @SerializedName("additional")
    List<Card> additional;

    public List<Card> getAdditional() {
        return additional;
    }

}
