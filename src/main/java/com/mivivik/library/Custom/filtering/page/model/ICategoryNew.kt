/*
 * Defines a Parceler-annotated category node with nested children, which exposes its id as text
 * and its name through ICategoryAnalytics.
 */
package com.mivivik.library.Custom.filtering.page.model

import com.mivivik.library.analytics.ICategoryAnalytics
import org.parceler.Parcel
import org.parceler.ParcelConstructor

/**
 * ICategoryNew$$Parcelable.read rebuilds instances by calling this constructor with all nine
 * values in declared order.
 */
@Parcel
data class ICategoryNew @ParcelConstructor constructor(
    val app_id: Int,
    val children: List<ICategoryNew>,
    val id: Int,
    val link: String,
    val name: String,
    val order: String,
    val parent: Int,
    val slug: String,
    val status: Boolean
): ICategoryAnalytics {
    override fun getICategoryId(): String = id.toString()
    override fun getICategoryName(): String = name
}
