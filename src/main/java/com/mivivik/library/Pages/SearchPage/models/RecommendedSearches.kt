/*
 * Gson model of the recommended-searches response: a success flag and the list under the data key,
 * with each entry mapped from snake_case JSON keys. The action field is built by
 * IActionJsonAdapter rather than by default reflection.
 */
package com.mivivik.library.Pages.SearchPage.models

import com.mivivik.library.Core.actions.IAction
import com.mivivik.library.Rest.gson.adapters.IActionJsonAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class RecommendedSearches (

    @SerializedName("success")
    var success: Boolean? = null,

    @SerializedName("data")
    val recommendedSearches: List<RecommendedSearch>

){

    /**
     * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can
     * use. A JSON entry without a status key therefore yields false, and other missing keys yield
     * null.
     */
    data class RecommendedSearch (
        @SerializedName("id")
        var id: Int? = null,

        @SerializedName("app_id")
        var appId : Int? = null,

        @SerializedName("name")
        var name : String? = null,

        @SerializedName("subname")
        var subname: String? = null,

        @SerializedName("type")
        var type : String? = null,

        @SerializedName("internal_link")
        var internalLink : String? = null,

        @SerializedName("link")
        var link : String? = null,

        @SerializedName("order")
        var order : Int? = null,

        @SerializedName("status_type")
        var statusType : Int? = null,

        @SerializedName("status")
        var status : Boolean? = false,

        @SerializedName("public_date_from")
        var publicDateFrom : String? = null,

        @SerializedName("public_date_end")
        var publicDateEnd : String? = null,

        @JsonAdapter(IActionJsonAdapter::class)
        @SerializedName("action")
        var action : IAction? = null
        )
}
