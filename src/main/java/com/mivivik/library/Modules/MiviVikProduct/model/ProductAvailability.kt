/*
 * Describes a product's availability as parsed from JSON, with a nullable time unit limited to
 * three enum values.
 */
package com.mivivik.library.Modules.MiviVikProduct.model

import com.google.gson.annotations.SerializedName

data class ProductAvailability(
    @SerializedName("availability") val availability: String?,
    @SerializedName("timeUnit") val timeUnit: TimeUnit?,
    @SerializedName("inWarehouse") val inWarehouse: Boolean?,
    @SerializedName("lastItems") private val _lastItems: Boolean?
) {

    enum class TimeUnit {
        HOURS, DAYS, PRESALE
    }

    /**
     * Null and false both read as false, so callers get a plain Boolean.
     */
    val lastItems: Boolean get() = _lastItems == true
}
