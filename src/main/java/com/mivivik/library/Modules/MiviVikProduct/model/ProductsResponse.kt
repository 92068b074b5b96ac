/*
 * Wraps the products array of a JSON response for Gson mapping.
 */
package com.mivivik.library.Modules.MiviVikProduct.model

import com.google.gson.annotations.SerializedName

data class ProductsResponse (
   @SerializedName("products") val products: List<ProductResponse>
)
