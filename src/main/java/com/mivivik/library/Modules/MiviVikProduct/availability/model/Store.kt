/*
 * Holds one store record that Gson maps from JSON by the serialized names. Coordinates, distance
 * and phone stay raw strings for callers to parse, and opening hours sit inside a one-field
 * wrapper.
 */
package com.mivivik.library.Modules.MiviVikProduct.availability.model

import com.google.gson.annotations.SerializedName

data class Store(
    @SerializedName("code") val code: String,
    @SerializedName("name") val name: String,
    @SerializedName("street") val street: String,
    @SerializedName("streetNumber") val streetNumber: String,
    @SerializedName("city") val city: String,
    @SerializedName("zipCode") val zipCode: String,
    @SerializedName("distanceToRequestedLocalization") val distanceToRequestedLocalization: String,
    @SerializedName("voivodeship") val voivodeship: String,
    @SerializedName("geoLatitude") val geoLatitude: String,
    @SerializedName("geoLongitude") val geoLongitude: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("openingHours") val openingHours: OpeningHoursContainer
) {
    /**
     * Computed on each read, not stored; street "Long", number "5", city "Town" give "Long 5,
     * Town".
     */
    val address get() = "$street $streetNumber, $city"

    /**
     * Mirrors the JSON nesting, where the hours object sits under the "dayToTimeRange" key.
     */
    data class OpeningHoursContainer(
        @SerializedName("dayToTimeRange") val value: OpeningHours
    )
}
