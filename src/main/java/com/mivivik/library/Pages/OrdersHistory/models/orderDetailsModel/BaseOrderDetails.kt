/*
 * Contract for an order's details as order-history code reads them: its identity, money, status
 * and permission flags, optional display addresses and their types, and the dispatches that in
 * turn expose their products.
 */
package com.mivivik.library.Pages.OrdersHistory.models.orderDetailsModel

import com.mivivik.library.Pages.Order.view.OrderAddressController

interface BaseOrderDetails {
    fun number(): String
    fun creationDate(): Long
    fun value(): Double
    fun status(): String?
    fun deliveryCost(): Double
    fun canBeCancelled(): Boolean
    fun canBePaid(): Boolean
    fun invoiceAddress(): OrderAddressController.DisplayAddress?
    fun deliveryAddress(): OrderAddressController.DisplayAddress?
    fun invoiceAddressType(): String?
    fun deliveryAddressType(): String?
    fun dispatches(): List<BaseOrderDispatch>
}
