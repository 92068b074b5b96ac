/*
 * Holds one search result: products, their total count, categories and filters.
 */
package com.mivivik.library.Modules.MiviVikProduct.model

data class SearchResponse(
    val categories: List<Category>,
    val filters: List<Filter>,
    val products: List<Product>,
    val productsCount: Int
)
