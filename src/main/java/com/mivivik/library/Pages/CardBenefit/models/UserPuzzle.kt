/*
 * Gson model of a user's puzzle state: a program membership flag plus three integer counters, each
 * read from its same-named key.
 */
package com.mivivik.library.Pages.CardBenefit.models

import com.google.gson.annotations.SerializedName

data class UserPuzzle(
        @SerializedName("existsInProgram") val existsInProgram: Boolean,
        @SerializedName("pointsToUpgradeVoucher") val pointsToUpgradeVoucher: Int,
        @SerializedName("puzzleCount") val puzzleCount: Int,
        @SerializedName("vouchersValue") val vouchersValue: Int
)
