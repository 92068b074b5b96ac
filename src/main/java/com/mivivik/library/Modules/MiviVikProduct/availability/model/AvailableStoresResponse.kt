/*
 * Describes a Gson-parsed list of stores: the JSON "content" array maps to stores, where each
 * entry pairs a nullable store with its available article count and sale price, and an optional
 * paging block carries page, page size and totals.
 */
package com.mivivik.library.Modules.MiviVikProduct.availability.model

import com.google.gson.annotations.SerializedName

data class AvailableStoresResponse(
    @SerializedName("content")
    val stores: List<StoreContainer>,
    @SerializedName("paging")
    val paging: Paging? = null
) {
    data class StoreContainer(
        @SerializedName("store")
        val store: Store?,
        @SerializedName("numberOfArticlesAvailable")
        val numberOfArticlesAvailable: Int?=0,
        @SerializedName("salePrice")
        val salePrice: Double?=0.0
    )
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
