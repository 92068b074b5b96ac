/*
 * Represents one Gson-parsed category node, and its children nest the same type to form a tree. It
 * passes its id and name to analytics through ICategoryAnalytics.
 */
package com.mivivik.library.Custom.filtering.page.model

import com.mivivik.library.analytics.ICategoryAnalytics
import com.google.gson.annotations.SerializedName

/**
 * checked, children and expand are mutable so the tree can be updated after parsing, while the
 * other fields keep their parsed values.
 */
data class ICategory(
        @SerializedName("active") val active: Boolean,
        @SerializedName("checked") var checked: Boolean,
        @SerializedName("children") var children: List<ICategory>,
        @SerializedName("count") val count: Int,
        @SerializedName("expand") var expand: Boolean,
        @SerializedName("hasChildren") val hasChildren: Boolean,
        @SerializedName("id") val id: String,
        @SerializedName("level") val level: Int,
        @SerializedName("name") val name: String,
        @SerializedName("position") val position: Int,
        @SerializedName("url") val url: String
): ICategoryAnalytics {
    override fun getICategoryId(): String  = id

    override fun getICategoryName(): String  = name
}
