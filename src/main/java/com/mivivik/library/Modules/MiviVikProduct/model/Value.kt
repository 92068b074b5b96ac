/*
 * Pairs an id and a name with a count, none nullable.
 */
package com.mivivik.library.Modules.MiviVikProduct.model

data class Value(
    val count: Int,
    val id: String,
    val name: String
)
