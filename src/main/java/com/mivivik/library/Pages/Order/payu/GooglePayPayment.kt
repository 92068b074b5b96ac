/*
 * Room entity that stores an optional payment token per order, keyed by order id.
 */
package com.mivivik.library.Pages.Order.payu

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "payment_info_deferred")
class GooglePayPayment(
        @PrimaryKey
        var orderId: String = "",
        var paymentToken: String? = null
){
}
