/*
 * Gson model of a page of a user's orders, with the orders and optional paging counts.
 * DateStringToTimestampAdapter turns each order's creationDate from a date string into a Long
 * timestamp. displayDate and tag are transient, so Gson neither reads nor writes them.
 */
package com.mivivik.library.Pages.OrdersHistory.models

import com.mivivik.library.AppConfig
import com.mivivik.library.Rest.gson.adapters.DateStringToTimestampAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class UserOrders(
    @SerializedName("orders")
    val orders: List<Order>,
    @SerializedName("pageParams")
    val pageParams: PageParams?
) {
    data class Order(
        @SerializedName("creationDate")
        @JsonAdapter(DateStringToTimestampAdapter::class)
        val creationDate: Long,
        @SerializedName("orderValue")
        val value: Double,
        @SerializedName("orderId")
        val orderId: String,
        @SerializedName("orderStatus")
        val status: Status,

        @Transient
        val displayDate: String? = null,
        @Transient
        val tag: String? = null,
    ) {
        /**
         * Prints the tag, the id and creationDate in the AppConfig reverse date format, between
         * newlines, so a list of orders logs one order per line.
         */
        override fun toString(): String {
            return "\nORDER -> $tag/ID($orderId) from DATE(${AppConfig.Server.DATE_OUT_REVERSE_FORMAT.format(creationDate)})\n"
        }
    }

    data class Status(
        @SerializedName("portalStatus")
        val status: String,
        @SerializedName("smykStatus")
        val smykStatus: String?
    )

    data class PageParams(
        @SerializedName("page")
        val page: Int,
        @SerializedName("totalElements")
        val totalElements: Int,
        @SerializedName("totalPages")
        val totalPages: Int
    )
}
