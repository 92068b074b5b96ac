/*
 * Contract for one dispatch of an order, covering its status, tracking and delivery timing, and
 * the products it carries as BaseOrderProduct items.
 */
package com.mivivik.library.Pages.OrdersHistory.models.orderDetailsModel

interface BaseOrderDispatch {
    fun id(): String
    fun status(): String
    fun trackingNumber(): String?
    fun dispatchSender(): String?
    fun deliveryChannelType(): String
    fun deliveryDate(): Long
    fun isDs(): Boolean
    fun deliveryDateFrom(): Long
    fun deliveryDateTo(): Long
    fun products(): List<BaseOrderProduct>
}
