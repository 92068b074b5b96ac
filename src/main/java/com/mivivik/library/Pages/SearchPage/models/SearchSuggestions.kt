/*
 * Gson model of a search-suggestions response: a suggestions list whose entries each hold an
 * optional category, category name and phrase.
 */
package com.mivivik.library.Pages.SearchPage.models

import com.google.gson.annotations.SerializedName

data class SearchSuggestions (
    @SerializedName("suggestions")
    val suggestions: List<Suggestion>
){
    data class Suggestion (
        @SerializedName("category")
        val category: String?,

        @SerializedName("categoryName")
        val categoryName: String?,

        @SerializedName("phrase")
        val phrase: String?
    )
}
