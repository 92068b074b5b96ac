/*
 * Gson model of the whole cart response, built from the sibling card, summary, coupon, order-line,
 * voucher, promotion and availability-message models.
 */
package com.mivivik.library.Pages.BasketPage.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a response missing any key still deserializes, and callers must
 * null-check each one before use.
 */
data class Cart(
    @SerializedName("cards")
    val cards: List<Card>?,
    @SerializedName("cartSummary")
    val cartSummary: CartSummary?,
    @SerializedName("cartUserStatus")
    val cartUserStatus: String?,
    @SerializedName("couponCode")
    val couponCode: String?,
    @SerializedName("coupons")
    val coupons: List<Coupon>?,
    @SerializedName("orderLines")
    val orderLines: List<OrderLine>?,
    @SerializedName("voucherPromotionDetails")
    val voucherPromotionDetails: VoucherPromotionDetails?,
    @SerializedName("vouchers")
    val vouchers: List<Voucher>?,
    @SerializedName("messages")
    val messages:  List<ProductAvailabilityMessage>?
)
