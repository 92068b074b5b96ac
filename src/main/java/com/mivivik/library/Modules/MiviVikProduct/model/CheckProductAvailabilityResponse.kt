/*
 * Availability result; since every parameter has a default, a no-argument constructor exists and a
 * missing result stays false.
 */
package com.mivivik.library.Modules.MiviVikProduct.model

import com.google.gson.annotations.SerializedName

data class CheckProductAvailabilityResponse(
    @SerializedName("result")
    val result: Boolean = false
)
