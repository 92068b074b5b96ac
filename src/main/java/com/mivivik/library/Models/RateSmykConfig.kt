/*
 * Gson model for the rating prompt, holding one Dialog for the thumb_up key and one for the
 * thumb_down key.
 */
package com.mivivik.library.Models

import com.google.gson.annotations.SerializedName

data class RateSmykConfig(
    @SerializedName("thumb_up") val thumbUpDialog: Dialog,
    @SerializedName("thumb_down") val thumbDownDialog: Dialog,
    @Deprecated("Use CmsConfigResponse.Data.reviewTime")
    @SerializedName("review_time") val reviewTime: Long = -1L
) {

    /**
     * Text for one rating dialog: positive and negative button labels plus the message shown.
     */
    data class Dialog(
        @SerializedName("button_positive") val btnPositive: String,
        @SerializedName("button_negative") val btnNegative: String,
        @SerializedName("message") val message: String
    )
}
