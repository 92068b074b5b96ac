/*
 * Gson fills this data class from portal order JSON, with each field bound to its key by
 * SerializedName and creationDate turned from a date string into a Long by
 * DateStringToTimestampAdapter. The overrides expose those fields through BaseOrderDetails. Most
 * return a field directly, while others merge two flags, build display addresses with the IM
 * context or look up address type labels in RestHelper.dictionary.
 */
package com.mivivik.library.Pages.OrdersHistory.models.orderDetailsModel.portal

import com.mivivik.library.Pages.Order.model.Address
import com.mivivik.library.Pages.Order.view.OrderAddressController
import com.mivivik.library.Pages.OrdersHistory.models.orderDetailsModel.BaseOrderDetails
import com.mivivik.library.Pages.OrdersHistory.models.orderDetailsModel.BaseOrderDispatch
import com.mivivik.library.Rest.RestHelper
import com.mivivik.library.Rest.gson.adapters.DateStringToTimestampAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.inverce.mod.core.IM
import java.util.Locale

@Suppress("UNCHECKED_CAST")
data class PortalOrder(
        @SerializedName("allowedOperations")    val allowedOperations: AllowedOperations,
        @SerializedName("billingAddress")           val billingAddress: Address?,
        @SerializedName("creationDate")
        @JsonAdapter(DateStringToTimestampAdapter::class)
                                                val creationDate: Long,
        @SerializedName("mainShippingAddress")           val mainShippingAddress: Address?,
        @SerializedName("orderId")              val orderId: String,
        @SerializedName("orderPayment")         val orderPayment: OrderPayment,
        @SerializedName("orderStatus")          val orderStatus: OrderStatus,
        @SerializedName("orderValue")           val orderValue: Double,
        @SerializedName("portalOrderDispatches")val portalOrderDispatches: List<PortalOrderDispatch>,
        @SerializedName("canBeCancelled")       val cancellable: Boolean

) : BaseOrderDetails {

    override fun number(): String = orderId
    override fun creationDate(): Long = creationDate
    override fun value(): Double = orderValue
    /**
     * True if either source allows it, so allowedOperations.canBeCancelled = false with
     * canBeCancelled = true still yields true.
     */
    override fun canBeCancelled() = allowedOperations.canBeCancelled || cancellable
    override fun canBePaid() = allowedOperations.canBePaid
    override fun status(): String? = orderStatus.portalStatus
    override fun deliveryCost(): Double = orderPayment.deliveryCostsAmount
    /**
     * A null billingAddress returns null without calling the factory; otherwise the factory builds
     * a DisplayAddress using IM.context().
     */
    override fun invoiceAddress(): OrderAddressController.DisplayAddress? = billingAddress?.let { OrderAddressController.Factory.create(IM.context(), it) }
    override fun deliveryAddress(): OrderAddressController.DisplayAddress? = mainShippingAddress?.let { OrderAddressController.Factory.create(IM.context(), it) }
    override fun deliveryAddressType(): String? {
        // The type is lowercased with the default locale and trimmed before lookup, so " Home " is
        // looked up as "home"; a null address, a null type or a missing key all yield null.
        return mainShippingAddress?.type?.let { type -> RestHelper.dictionary[type.toLowerCase(Locale.getDefault()).trim()] }
    }

    /**
     * Same normalisation and null handling as deliveryAddressType, applied to billingAddress.
     */
    override fun invoiceAddressType(): String? {
        return billingAddress?.type?.let { type -> RestHelper.dictionary[type.toLowerCase(Locale.getDefault()).trim()] }
    }

    override fun dispatches(): List<BaseOrderDispatch> {
        // Hands back the same list instance, not a copy. Every PortalOrderDispatch is also a
        // BaseOrderDispatch.
        return portalOrderDispatches
    }
}
