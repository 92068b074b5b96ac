/*
 * Gson model for a list of sent orders plus a total. Each date field is read from a string into a
 * Long timestamp by the annotated adapter. Sent orders compare so that the newest come first.
 */
package com.mivivik.library.Pages.OrdersHistory

import com.mivivik.library.Pages.OrdersHistory.models.BaseOrders
import com.mivivik.library.Rest.gson.adapters.DateStringToTimestampAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class SentUserOrders(@SerializedName("orders") val orders: List<SentOrder>, @SerializedName("total") val total: Int) {

    open class SentOrder(
        @SerializedName("creationDate")
        @JsonAdapter(DateStringToTimestampAdapter::class)
        val creationDate: Long,
        @SerializedName("deliveryDateFrom")
        @JsonAdapter(DateStringToTimestampAdapter::class)
        val deliveryDateFrom: Long,
        @SerializedName("deliveryDateTo")
        @JsonAdapter(DateStringToTimestampAdapter::class)
        val deliveryDateTo: Long,
        @SerializedName("grandTotal") val grandTotal: Int,
        @SerializedName("orderId") val orderId: String,
        @SerializedName("status") val status: String,
        @SerializedName("url") val url: String
    ) : BaseOrders(), Comparable<SentOrder> {

        /**
         * Compares without subtraction, so large Long timestamps cannot overflow the Int result.
         * For example, with creation dates 200 and 100, the first returns -1, which puts the newer
         * order first.
         */
        override fun compareTo(other: SentOrder): Int {
            return when {
                other.creationDate < creationDate -> -1
                other.creationDate > creationDate -> 1
                else -> 0
            }
        }
    }
}
