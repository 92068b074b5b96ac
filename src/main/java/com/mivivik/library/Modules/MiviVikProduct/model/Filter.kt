/*
 * Filter made of a key, a label and the list of values it offers.
 */
package com.mivivik.library.Modules.MiviVikProduct.model

data class Filter(
    val key: String,
    val label: String,
    val values: List<Value>
)
