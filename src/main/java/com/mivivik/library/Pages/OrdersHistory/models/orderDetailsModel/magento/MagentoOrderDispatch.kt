/*
 * Gson-mapped dispatch of an order that implements BaseOrderDispatch, mostly by forwarding its
 * parsed fields. Its deliveryDate goes through a DateStringToTimestampAdapter from the DataSources
 * package, not the Rest one that MagentoOrder uses. The contract methods that have no matching
 * JSON field return constants: an empty sender and channel type, a ds flag of false, and zero for
 * both ends of the delivery window.
 */
package com.mivivik.library.Pages.OrdersHistory.models.orderDetailsModel.magento

import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter
import com.mivivik.library.Pages.OrdersHistory.models.orderDetailsModel.BaseOrderDispatch
import com.mivivik.library.Pages.OrdersHistory.models.orderDetailsModel.BaseOrderProduct
import com.mivivik.library.Pages.OrdersHistory.models.orderDetailsModel.portal.Document
import com.mivivik.library.Pages.OrdersHistory.models.orderDetailsModel.portal.OrderDispatchStatus
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class MagentoOrderDispatch(
        @SerializedName("deliveryChannel") val deliveryChannel: String,
        @SerializedName("deliveryCost") val deliveryCost: Double,
        @SerializedName("deliveryDate") @JsonAdapter(DateStringToTimestampAdapter::class) val deliveryDate: Long,
        @SerializedName("dispatchValue") val dispatchValue: Double,
        @SerializedName("documents") val documents: List<Document>,
        @SerializedName("orderDispatchId") val orderDispatchId: String,
        @SerializedName("orderDispatchStatus") val orderDispatchStatus: OrderDispatchStatus,
        @SerializedName("products") val magentoOrderProducts: List<MagentoOrderProduct>,
        @SerializedName("trackingNumber") val trackingNumber: String
) : BaseOrderDispatch {

    /**
     * Returns the parsed product list typed as the base interface; Kotlin's covariant read-only
     * List allows this without mapping.
     */
    override fun products(): List<BaseOrderProduct> = magentoOrderProducts
    override fun id(): String = orderDispatchId
    // Portal status wins unless blank, then the Smyk status is used
    override fun status(): String {
        // This follows the same rule as the order status, so a portalStatus made only of spaces
        // falls back to smykStatus.
        return orderDispatchStatus.run { portalStatus.takeIf { it.isNotBlank() } ?: smykStatus }
    }
    override fun trackingNumber(): String = trackingNumber
    override fun dispatchSender(): String = ""
    override fun deliveryChannelType(): String = ""
    override fun deliveryDate(): Long = deliveryDate
    override fun isDs(): Boolean = false
    /**
     * Both ends of the window are zero because no date range is parsed from this source.
     */
    override fun deliveryDateFrom(): Long = 0
    override fun deliveryDateTo(): Long = 0

}
