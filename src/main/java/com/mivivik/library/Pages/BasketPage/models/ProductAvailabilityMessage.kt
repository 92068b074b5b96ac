/*
 * Availability states that Gson reads from their JSON names; UNKNOWN has no annotation, so Gson
 * matches it by its own constant name.
 */
package com.mivivik.library.Pages.BasketPage.models

import com.google.gson.annotations.SerializedName

enum class ProductAvailabilityMessage {
    UNKNOWN,
    @SerializedName("PRODUCT_OUT_OF_WAREHOUSE") PRODUCT_OUT_OF_WAREHOUSE,
    @SerializedName("LESS_PRODUCT_IN_WAREHOUSE") LESS_PRODUCT_IN_WAREHOUSE,
}
