/*
 * Gson response whose one field reads the JSON key with spaces, "puzzles for quote", and keeps the
 * count as an unparsed string.
 */
package com.mivivik.library.Pages.Order.model.rest;

import com.mivivik.library.Rest.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class PuzzlesResponse extends BaseResponse {

    @SerializedName("puzzles for quote")
    private String puzzleCount;

    public String getPuzzleCount() {
        return puzzleCount;
    }

    public void setPuzzleCount(String puzzleCount) {
        this.puzzleCount = puzzleCount;
    }
}
