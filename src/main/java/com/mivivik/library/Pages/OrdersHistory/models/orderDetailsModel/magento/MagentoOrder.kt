/*
 * Gson-mapped order record that implements BaseOrderDetails by forwarding its parsed JSON fields,
 * picking a status from the nested OrderStatus, and turning raw addresses into display addresses.
 * Each field is filled from its @SerializedName key. creationDate arrives as a date string, and
 * DateStringToTimestampAdapter from the Rest package turns it into a Long. Address types are
 * lowercased with the default locale, trimmed and then looked up in RestHelper.dictionary.
 * Dispatches are handed out as the parsed MagentoOrderDispatch list itself.
 */
package com.mivivik.library.Pages.OrdersHistory.models.orderDetailsModel.magento

import com.mivivik.library.Pages.Order.model.Address
import com.mivivik.library.Pages.Order.view.OrderAddressController
import com.mivivik.library.Pages.OrdersHistory.models.orderDetailsModel.BaseOrderDetails
import com.mivivik.library.Pages.OrdersHistory.models.orderDetailsModel.BaseOrderDispatch
import com.mivivik.library.Pages.OrdersHistory.models.orderDetailsModel.portal.OrderStatus
import com.mivivik.library.Rest.RestHelper
import com.mivivik.library.Rest.gson.adapters.DateStringToTimestampAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.inverce.mod.core.IM
import java.util.Locale

data class MagentoOrder(@SerializedName("billingAddress") val billingAddress: Address?,
                        @SerializedName("canBeCancelled") val canBeCancelled: Boolean,
                        @SerializedName("creationDate") @JsonAdapter(DateStringToTimestampAdapter::class) val creationDate: Long,
                        @SerializedName("mainShippingAddress") val mainShippingAddress: Address?,
                        @SerializedName("orderId") val orderId: String,
                        @SerializedName("orderPayment") val orderPayment: String,
                        @SerializedName("orderStatus") val orderStatus: OrderStatus,
                        @SerializedName("orderValue") val orderValue: Double,
                        @SerializedName("portalOrderDispatches") val magentoOrderDispatches: List<MagentoOrderDispatch>,
                        @SerializedName("shippingAmount") val shippingAmount: Double
) : BaseOrderDetails {

    override fun number(): String = orderId

    override fun creationDate(): Long = creationDate

    override fun value(): Double = orderValue

    // Portal status wins unless blank, then the Smyk status is used
    override fun status(): String {
        // isNotBlank treats whitespace as empty, so a portalStatus of "  " makes takeIf yield null
        // and smykStatus is returned.
        return orderStatus.run { portalStatus.takeIf { it.isNotBlank() } ?: smykStatus }
    }

    override fun deliveryCost() = shippingAmount

    /**
     * Fixed to false for this source; the parsed canBeCancelled field is not consulted here.
     */
    override fun canBeCancelled() = false

    override fun canBePaid() = false

    /**
     * Uses the application context from IM; a null billingAddress gives null rather than an empty
     * display address.
     */
    override fun invoiceAddress() = billingAddress?.let { OrderAddressController.Factory.create(IM.context(), it) }

    override fun deliveryAddress() = mainShippingAddress?.let { OrderAddressController.Factory.create(IM.context(), it) }

    /**
     * Example: type " Home " becomes " home " and then "home" before the lookup; the result is
     * whatever RestHelper.dictionary holds for that key, and a null type short-circuits to null.
     */
    override fun invoiceAddressType() = billingAddress?.type?.lowercase(Locale.getDefault())?.trim()?.run { RestHelper.dictionary[this] }

    override fun deliveryAddressType() = mainShippingAddress?.type?.lowercase(Locale.getDefault())?.trim()?.run { RestHelper.dictionary[this] }

    override fun dispatches(): List<BaseOrderDispatch> = magentoOrderDispatches
}
