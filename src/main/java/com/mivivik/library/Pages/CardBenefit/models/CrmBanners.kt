/*
 * Maps a banner list response: a success flag plus the banners listed under the data key, each
 * carrying display text, links, an image URL, an order, a status and an action.
 */
package com.mivivik.library.Pages.CardBenefit.models

import com.mivivik.library.Core.actions.IAction
import com.mivivik.library.Rest.gson.adapters.IActionJsonAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class CrmBanners(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("data")
    val crmBanners: List<CrmBanner>
) {
    /**
     * Every field is nullable with a null default, so a banner that lacks any key still
     * deserializes. The action field is built by IActionJsonAdapter instead of Gson's default
     * reflective mapping.
     */
    data class CrmBanner(
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("app_id")
        var appId: Int? = null,
        @SerializedName("name")
        var name: String? = null,
        @SerializedName("subname")
        var subname: String? = null,
        @SerializedName("type")
        var type: String? = null,
        @SerializedName("internal_link")
        var internalLink: String? = null,
        @SerializedName("link")
        var link: String? = null,
        @SerializedName("image_url")
        var imageUrl: String? = null,
        @SerializedName("order")
        var order: Int? = null,
        @SerializedName("status")
        var status: Boolean? = null,
        @JsonAdapter(IActionJsonAdapter::class)
        @SerializedName("action")
        var action: IAction? = null,
        )
}
