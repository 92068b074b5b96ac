/*
 * Gson maps a CMS configuration reply onto these classes: a success flag and an optional Data
 * block of app settings. Every Data field is nullable, so a reply that leaves out any key still
 * parses, and each reader must handle null for every setting.
 */
package com.mivivik.library.DataSources.models.internal

import com.mivivik.library.Models.ApiErrorTranslation
import com.mivivik.library.Models.AppVersionInfo
import com.mivivik.library.Models.FilterTranslationConfig
import com.mivivik.library.Models.ProductAttributesConfig
import com.mivivik.library.Models.ProductColor
import com.mivivik.library.Models.ProductTypes
import com.mivivik.library.Models.RateSmykConfig
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "success" is read into the property status. Data is null when the reply has no
 * "data" object.
 */
data class CmsConfigResponse(
    @SerializedName("success")
    val status: Boolean,
    @SerializedName("data")
    val data: Data?
) {
    /**
     * LocalCmsConfig also keeps this block. promoVisibility and promoVisibilityNew are given false
     * in Kotlin where the other fields are given null, but a parsed reply can still hold null for
     * them.
     */
    data class Data(
        @SerializedName("login_url")
        val loginUrl: String? = null,
        @SerializedName("products_colors")
        val productsColors: List<ProductColor>? = null,
        @SerializedName("attributeskeys")
        val productsAttributesConfig: ProductAttributesConfig? = null,
        @SerializedName("versionsThatNeedToBeUpdated")
        val appVersions: AppVersionInfo? = null,
        @SerializedName("defaultApiErrorMessage")
        val defaultApiErrorMessage: String? = null,
        @SerializedName("apiErrorsTranslations")
        val apiErrorsTranslations: List<ApiErrorTranslation>? = null,
        @SerializedName("rateSmykConfig")
        val rateSmykConfig: RateSmykConfig? = null,
        @SerializedName("review_time")
        val reviewTime: Long? = null,
        @SerializedName("max_basket_product")
        val maxBasketProducts: Int? = null,
        @SerializedName("promoVisibility")
        val promoVisibility: Boolean? = false,
        @SerializedName("promoVisibilityNew")
        val promoVisibilityNew: Boolean? = false,
        @SerializedName("filtersTranslations")
        val filtersTranslations: List<FilterTranslationConfig>? = null,
        @SerializedName("product_types")
        val productTypes: ProductTypes? = null,
        @SerializedName("product_page_delivery_title")
        val productPageDeliveryTitle: String? = null,
        @SerializedName("order_delivery_title")
        val orderDeliveryTitle: String? = null,
        @SerializedName("payment_not_enabled_text")
        val paymentNotEnabledText: String? = null,
        @SerializedName("payment_blocked_text")
        val paymentBlockedText: String? = null,
    )
}
