package com.mivivik.library.Pages.SearchPage.models

import com.mivivik.library.Modules.MiviVikProduct.model.ProductResponse
import com.google.gson.annotations.SerializedName

/**
 * One page of the legacy product list search (/mobile/products/list).
 */
data class ProductAnswear(
    @SerializedName("products")
    val products: List<ProductResponse>?,
    @SerializedName("total")
    val total: Int
)
