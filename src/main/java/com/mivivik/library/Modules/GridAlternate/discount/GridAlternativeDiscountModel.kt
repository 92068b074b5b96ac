/*
 * Holds an optional name, description and code, all defaulting to null.
 */
package com.mivivik.library.Modules.GridAlternate.discount

data class GridAlternativeDiscountModel @JvmOverloads constructor(
    val name: String? = null,
    val description: String? = null,
    val code: String? = null
)
