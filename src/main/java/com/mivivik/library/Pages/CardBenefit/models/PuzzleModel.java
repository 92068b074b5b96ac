/*
 * Response that adds the point totals, found under the JSON key points, to the base response; it
 * is null when that key is absent.
 */
package com.mivivik.library.Pages.CardBenefit.models;

import com.mivivik.library.Rest.BaseResponse;
import com.google.gson.annotations.SerializedName;

public class PuzzleModel extends BaseResponse {

    @SerializedName("points")
    private PuzzlePoint puzzlePoint;

    public PuzzlePoint getPuzzlePoint() {
        return puzzlePoint;
    }

    public void setPuzzlePoint(PuzzlePoint puzzlePoint) {
        this.puzzlePoint = puzzlePoint;
    }
}
