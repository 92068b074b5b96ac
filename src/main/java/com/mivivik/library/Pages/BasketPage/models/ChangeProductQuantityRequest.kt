/*
 * Request body that names a product by its SKU and gives the quantity to set; Gson serializes it.
 */
package com.mivivik.library.Pages.BasketPage.models

import com.google.gson.annotations.SerializedName

data class ChangeProductQuantityRequest(
        @SerializedName("productSku")
        val productSku: String,
        @SerializedName("quantity")
        val quantity: Int
)
