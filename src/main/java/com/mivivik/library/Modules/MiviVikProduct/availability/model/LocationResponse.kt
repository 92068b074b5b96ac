/*
 * Holds a Gson-parsed latitude and longitude, kept as nullable strings that callers must convert
 * to numbers.
 */
package com.mivivik.library.Modules.MiviVikProduct.availability.model

import com.google.gson.annotations.SerializedName

data class LocationResponse(
    @SerializedName("geoLatitude")
    val geoLatitude: String?,
    @SerializedName("geoLongitude")
    val geoLongitude: String?
)
