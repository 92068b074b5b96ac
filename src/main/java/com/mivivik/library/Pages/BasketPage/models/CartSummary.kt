/*
 * Gson model of a cart's monetary totals, loyalty points, delivery date range and two boolean
 * flags, nested in Cart under cartSummary.
 */
package com.mivivik.library.Pages.BasketPage.models

import com.google.gson.annotations.SerializedName

/**
 * Delivery dates stay raw strings with no parsing here, and only the last four fields are
 * nullable, so absent keys become null.
 */
data class CartSummary(
    @SerializedName("amountToPay")
    val amountToPay: Double,
    @SerializedName("cartDeliveryCosts")
    val cartDeliveryCosts: Double,
    @SerializedName("cartValueAfterDiscounts")
    val cartValueAfterDiscounts: Double,
    @SerializedName("cartValueFromProducts")
    val cartValueFromProducts: Double,
    @SerializedName("loyaltyPoints")
    val loyaltyPoints: Int,
    @SerializedName("taxValue")
    val taxValue: Double,
    @SerializedName("deliveryDateFrom")
    val deliveryDateFrom: String?,
    @SerializedName("deliveryDateTo")
    val deliveryDateTo: String?,
    @SerializedName("isDS")
    val isDS: Boolean?,
    @SerializedName("dsCartWithSeparatePackages")
    val dsCartWithSeparatePackages: Boolean?,
)
