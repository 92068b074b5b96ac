/*
 * Parcelable PayU payment data that returns its stored fields through the PayUData interface. Both
 * order-id getters return the same orderId.
 */
package com.mivivik.library.Pages.OrdersHistory

import com.mivivik.library.Rest.response.PayUData

import org.parceler.Parcel
import org.parceler.ParcelConstructor

@Parcel
data class PayUDataNew @ParcelConstructor constructor(
    private val extOrderId: String,
    private val notifyUrl: String,
    private val amount: Double,
    private val orderId: String
) : PayUData {

    override fun getNotifyUrl(): String {
        return notifyUrl
    }

    override fun getExtOrderId(): String {
        return extOrderId
    }

    // Amount in hundredths
    override fun getAmount(): Int {
        // BigDecimal shifts the decimal point exactly, so 12.5 becomes 1250. toInt drops anything
        // beyond two decimals, so 12.345 becomes 1234.
        return amount.toBigDecimal().movePointRight(2).toInt()
    }

    override fun getOrderId(): String {
        return orderId
    }

    override fun getRealOrderId(): String {
        return orderId
    }
}
