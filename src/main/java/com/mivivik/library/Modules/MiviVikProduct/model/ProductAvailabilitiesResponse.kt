/*
 * Wraps the JSON list under productAvailabilities, defaulting to an empty list when built without
 * arguments.
 */
package com.mivivik.library.Modules.MiviVikProduct.model

import com.google.gson.annotations.SerializedName

data class ProductAvailabilitiesResponse(
    @SerializedName("productAvailabilities") val productAvailabilites: List<NewProductAvailability> = emptyList()
)
