/*
 * Holds an order summary that Gson reads from JSON, with each property tied to its JSON key
 * through @SerializedName.
 */
package com.mivivik.library.Pages.Order.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key billingAddress fills invoiceAddress. Both addresses and couponCode are nullable, so
 * a JSON null or a missing key leaves them null.
 */
data class FinalOrderSummary(

    @SerializedName("cartSummary")
    val cartSummary: CartSummary,

    @SerializedName("cartUserStatus")
    val cartUserStatus: String,

    @SerializedName("deliveryAddress")
    val deliveryAddress: Address?,

    @SerializedName("billingAddress")
    val invoiceAddress: Address?,

    @SerializedName("deliveryDate")
    val deliveryDate: String,

    @SerializedName("email")
    val email: String,

    @SerializedName("orderId")
    val orderId: String,

    @SerializedName("orderLines")
    val orderLines: List<OrderLine>,

    @SerializedName("couponCode")
    val couponCode: String?,

    @SerializedName("payments")
    val payments: List<Payment>,

    @SerializedName("repaymentUrl")
    val repaymentUrl: String
){

    /**
     * One entry of the payments list, pairing a Double amount with its PaymentType.
     */
    data class Payment(

        @SerializedName("amount")
        val amount: Double,

        @SerializedName("paymentType")
        val paymentType: PaymentType
    )

}
