/*
 * Request body for a SKU.
 */
package com.mivivik.library.Modules.MiviVikProduct.model

import com.google.gson.annotations.SerializedName

data class AddToCartRequest(
    @SerializedName("productSku")
    val productSku: String
) {
    /**
     * A body property, so it is fixed at 1 and left out of equals and copy.
     */
    @SerializedName("quantity")
    val quantity: Int = 1
}
