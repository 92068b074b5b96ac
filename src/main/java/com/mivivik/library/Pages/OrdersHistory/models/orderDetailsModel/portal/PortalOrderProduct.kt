/*
 * Holds one product line of a portal dispatch as parsed by Gson and exposes it through
 * BaseOrderProduct. dispatchSender and isDs are @Transient, so they are not read from JSON and
 * stay null until setupDispatchSender and setupDs fill them in.
 */
package com.mivivik.library.Pages.OrdersHistory.models.orderDetailsModel.portal

import com.mivivik.library.Pages.OrdersHistory.models.orderDetailsModel.BaseOrderProduct
import com.google.gson.annotations.SerializedName

data class PortalOrderProduct(
    @SerializedName("orderLinesIds") val orderLinesIds: List<String>,
    @SerializedName("price") val price: Double,
    @SerializedName("productSku") val productSku: String,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("status") val status: Status,
    @Transient var dispatchSender: String? = null,
    @Transient var isDs: Boolean? = null
) : BaseOrderProduct {
    /**
     * name, color, size and image are not in the constructor, so they start null and are assigned
     * from outside.
     */
    override var name: String? = null
    override var color: String? = null
    override var size: String? = null
    override var image: String? = null
    /**
     * Cancellation is decided by the product's Status.
     */
    override fun cancellable(): Boolean = status.cancellable
    override fun quantity(): Int = quantity
    override fun price(): Double = price
    /**
     * One product entry can cover several order line ids, and all of them are returned.
     */
    override fun lineId(): List<String> = orderLinesIds
    override fun sku(): String = productSku
    override fun ds(): Boolean? = isDs
    override fun dispatchSender(): String? = dispatchSender
    override fun setupDispatchSender(sender: String?) {
        dispatchSender = sender
    }
    override fun setupDs(ds: Boolean?) {
        isDs = ds
    }
}
