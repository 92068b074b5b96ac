package com.mivivik.library.Pages.ClipBoard.model;

import com.google.gson.annotations.SerializedName;

/**
 * One product row of the clipboard (wish list) tables.
 */
public class ClipBoardProductTable {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
