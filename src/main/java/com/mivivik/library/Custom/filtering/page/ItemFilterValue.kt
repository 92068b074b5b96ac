/*
 * Holds one selectable value of a product filter, together with its match count and an optional
 * color swatch.
 */
package com.mivivik.library.Custom.filtering.page

import com.mivivik.library.Models.ProductColor

data class ItemFilterValue(
    val name: String,
    val key: String,
    val value: String,
    val checked: Boolean,
    val itemsCount: Int,
    val color: ProductColor? = null,
) {
    /**
     * Exact, case-sensitive check that is true only for the keys price, basisWeight and capacity.
     */
    fun getSingleValue() = key in SINGLE_KEY_SET

    companion object {
        private val SINGLE_KEY_SET = setOf("price", "basisWeight", "capacity")
    }
}
