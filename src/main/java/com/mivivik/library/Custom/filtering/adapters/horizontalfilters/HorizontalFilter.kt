/*
 * Immutable filter data: id, label, optional selected value and count.
 */
package com.mivivik.library.Custom.filtering.adapters.horizontalfilters

data class HorizontalFilter(
    val filterId: String,
    val label: String,
    val value: String?,
    val valuesCount: Int
)
