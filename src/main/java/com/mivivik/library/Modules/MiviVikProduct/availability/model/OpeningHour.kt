/*
 * One day's opening window from JSON: nullable from and to strings plus an optional holiday name.
 */
package com.mivivik.library.Modules.MiviVikProduct.availability.model

import com.google.gson.annotations.SerializedName

data class OpeningHour(
    @SerializedName("from")
    val from: String?,
    @SerializedName("to")
    val to: String?,
    @SerializedName("holidayName")
    val holidayName: String?
)
