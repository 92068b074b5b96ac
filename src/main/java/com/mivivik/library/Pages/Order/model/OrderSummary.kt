/*
 * Holds an order summary response that extends BaseResponse and is filled by Gson from snake_case
 * keys, except cartSummary. Numeric fields default to zero and the rest to null, and those
 * defaults stay when a key is missing. Two setters return the same instance so calls can be
 * chained, and deliveryDate gives a cleaned view of the estimated date.
 */
package com.mivivik.library.Pages.Order.model

import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter
import com.mivivik.library.Pages.Order.model.other.ShippingAddress
import com.mivivik.library.Pages.Order.model.payment.PaymentMethod
import com.mivivik.library.Rest.BaseResponse
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

class OrderSummary: BaseResponse() {

    @SerializedName("items")
    var items: List<OrderItem>? = null
    @SerializedName("billing_address")
    var billingAddress: ShippingAddress? = null
    @SerializedName("shipping_address")
    var shippingAddress: ShippingAddress? = null
    /**
     * The private setter leaves setCoupons as the only way to change coupons from outside the
     * class.
     */
    @SerializedName("coupons")
    var coupons: String? = null
        private set
    @SerializedName("delivery_cost")
    var deliveryCost: Double = 0.0
    /**
     * When Gson reads this key, the value goes through DateStringToTimestampAdapter instead of
     * being stored as the raw JSON string.
     */
    @SerializedName("estimated_sent_date_from")
    @JsonAdapter(DateStringToTimestampAdapter::class)
    var estimatedDeliveryDate: String? = null

    @SerializedName("payment_methods")
    var paymentMethods: List<PaymentMethod>? = null
    @SerializedName("predicted_points")
    var predictedPoints: Long = 0
    @SerializedName("tax")
    var tax: Double = 0.0
    @SerializedName("total")
    var total: Double = 0.0
    @SerializedName("order_id")
    var orderId: String? = null
    @SerializedName("cartSummary")
    var cartSummary: CartSummary? = null

    fun setBillingAddress(billingAddress: ShippingAddress?): OrderSummary {
        this.billingAddress = billingAddress
        return this
    }

    fun setCoupons(coupons: String?): OrderSummary {
        this.coupons = coupons
        return this
    }

    /**
     * Recomputed on each read. A null date stays null, surrounding whitespace is trimmed, and an
     * empty result becomes null, so "   " yields null and " x " yields "x".
     */
    val deliveryDate: String? get() {
        val rawDate = estimatedDeliveryDate?.trim() ?: return null
        if (rawDate.isBlank()) return null
        return rawDate
    }
}
