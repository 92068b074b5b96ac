/*
 * Maps one dispatch of a portal order from JSON with Gson, using annotated field names and turning
 * date strings into Long timestamps through adapters. It implements BaseOrderDispatch, so shared
 * order-detail code can read the id, status, tracking, dates, products, sender and ds flag without
 * knowing the portal shape. Costs, documents, address and the remaining fields are read straight
 * from the data class.
 */
package com.mivivik.library.Pages.OrdersHistory.models.orderDetailsModel.portal

import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter
import com.mivivik.library.Pages.Order.model.Address
import com.mivivik.library.Pages.OrdersHistory.models.orderDetailsModel.BaseOrderDispatch
import com.mivivik.library.Pages.OrdersHistory.models.orderDetailsModel.BaseOrderProduct
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class PortalOrderDispatch(
    @SerializedName("deliveryChannelType") val deliveryChannelType: String,
    @SerializedName("deliveryCost") val deliveryCost: Double,
    @SerializedName("deliveryDate") @JsonAdapter(DateStringToTimestampAdapter::class) val deliveryDate: Long,
    @SerializedName("dispatchValue") val dispatchValue: Double,
    @SerializedName("documents") val documents: List<Document>,
    @SerializedName("orderDispatchId") val orderDispatchId: String,
    @SerializedName("orderDispatchStatus") val orderDispatchStatus: OrderDispatchStatus,
    @SerializedName("products") val portalOrderProducts: List<PortalOrderProduct>,
    @SerializedName("trackingNumber") val trackingNumber: String?,
    @SerializedName("canChangeShippingAddress") val canChangeShippingAddress: Boolean,
    @SerializedName("lastChangeDateTime") val lastChangeDateTime: String,
    @SerializedName("shippingAddress") val shippingAddress: Address,
    @SerializedName("trackingUrl") val trackingUrl: String?,
    @SerializedName("ds") val ds: Boolean,
    @SerializedName("dsPartnerName") val dsPartnerName: String?,
    @SerializedName("dispatchSender") val dispatchSender: String?,
    @SerializedName("deliveryDateFrom") @JsonAdapter(com.mivivik.library.Rest.gson.adapters.DateStringToTimestampAdapter::class) val deliveryDateFrom: Long = 0,
    @SerializedName("deliveryDateTo") @JsonAdapter(com.mivivik.library.Rest.gson.adapters.DateStringToTimestampAdapter::class) val deliveryDateTo: Long = 0,
    ) : BaseOrderDispatch {
    override fun id() = orderDispatchId
    // The status comes from the portalStatus of the nested OrderDispatchStatus, not from the whole
    // object.
    override fun status() = orderDispatchStatus.portalStatus
    override fun trackingNumber() = trackingNumber
    override fun deliveryDate() = deliveryDate
    // Returns the portal list typed as the base interface; Kotlin's read-only List is covariant,
    // so the same list is handed out.
    override fun products(): List<BaseOrderProduct> = portalOrderProducts
    override fun deliveryDateFrom() = deliveryDateFrom
    override fun deliveryDateTo() = deliveryDateTo
    override fun deliveryChannelType(): String = deliveryChannelType

    override fun dispatchSender(): String? = dispatchSender
    override fun isDs(): Boolean = ds
}
