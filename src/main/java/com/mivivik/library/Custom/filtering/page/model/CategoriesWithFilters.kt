/*
 * Holds one Gson-parsed response: the category tree entries and the filter groups that go with
 * them.
 */
package com.mivivik.library.Custom.filtering.page.model

import com.google.gson.annotations.SerializedName

data class CategoriesWithFilters(
        @SerializedName("categories") val categories: List<ICategory>,
        @SerializedName("filters") val filters: List<Filter>
)
