/*
 * Gson-mapped BLIK alternative that pairs an appKey with its appLabel.
 */
package com.mivivik.library.Pages.Order.payu.model.rest

import com.google.gson.annotations.SerializedName

data class BlikAlternative(
    @SerializedName("appKey")
    val appKey: String,
    @SerializedName("appLabel")
    val appLabel: String
)
