/*
 * Models a paged store-list response read by Gson, with stores taken from the JSON "content" array
 * and page counters from "paging". Each Store adapts its JSON fields to PhysicalPoint by turning
 * string coordinates into doubles and exposing its distance text.
 */
package com.mivivik.library.Pages.Order.model

import com.google.gson.annotations.SerializedName

data class StoresResponse(
    @SerializedName("content")
    val stores: List<Store>,
    @SerializedName("paging")
    val paging: Paging
) {

    data class Store(
        @SerializedName("address")
        val address: String,
        @SerializedName("code")
        val code: String,
        @SerializedName("coordinates")
        val coordinates: Coordinates?,
        @SerializedName("distance")
        var distance: String?,
        @SerializedName("name")
        val name: String,
        @SerializedName("openingHours")
        val openingHours: List<OpeningHour>
    ) : PhysicalPoint {
        /**
         * Not filled from JSON; it starts null and is left for callers to set.
         */
        override var distanceToUser: Double? = null
        /**
         * When the backing field is null, the getter returns the current distance instead, so
         * later writes to distance still show through.
         */
        override var distanceInMeters: String? = distance
            get() = field ?: distance

        /**
         * Null when coordinates are absent or the text is not a number, e.g. "52.2" gives 52.2 but
         * "abc" gives null.
         */
        override val latitude: Double?
            get() = coordinates?.latitude?.toDoubleOrNull()
        override val longitude: Double?
            get() = coordinates?.longitude?.toDoubleOrNull()

        data class OpeningHour(
            @SerializedName("days")
            val days: String,
            @SerializedName("hours")
            val hours: String
        )
    }

    data class Paging(
        @SerializedName("page")
        val page: Int,
        @SerializedName("pageSize")
        val pageSize: Int,
        @SerializedName("totalElements")
        val totalElements: Int,
        @SerializedName("totalPages")
        val totalPages: Int
    )
}
