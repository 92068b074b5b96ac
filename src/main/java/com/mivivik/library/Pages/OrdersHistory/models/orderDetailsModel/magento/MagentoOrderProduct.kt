/*
 * Holds one Gson-parsed order line and serves it through BaseOrderProduct, with a display name
 * that callers can override without touching the parsed one.
 */
package com.mivivik.library.Pages.OrdersHistory.models.orderDetailsModel.magento

import com.mivivik.library.Pages.OrdersHistory.models.orderDetailsModel.BaseOrderProduct
import com.mivivik.library.Pages.OrdersHistory.models.orderDetailsModel.portal.Status
import com.google.gson.annotations.SerializedName

data class MagentoOrderProduct(
        @SerializedName("lineId") val lineId: String,
        @SerializedName("price") val price: Double,
        @SerializedName("productSku") val productSku: String,
        @SerializedName("quantity") val quantity: Int,
        @SerializedName("status") val status: Status,
        @SerializedName("name") var productName: String?
) : BaseOrderProduct {

    /**
     * Returns the local override when set, else the parsed productName, so setting the name to
     * null brings back the parsed name.
     */
    override var name: String?
        get() = customName ?: productName
        set(value) {
            customName = value
        }
    /**
     * Transient keeps Gson from reading or writing it; being outside the constructor, it is also
     * left out of equals, hashCode and copy.
     */
    @Transient private var customName: String? = null

    override var color: String? = null
    override var size: String? = null
    override var image: String? = null

    override fun ds(): Boolean? = false

    override fun setupDs(ds: Boolean?) {
    }

    override fun quantity(): Int {
        return quantity
    }

    override fun price(): Double {
        return price
    }

    /**
     * Wraps the single line id in a one-element list.
     */
    override fun lineId(): List<String> {
        return listOf(lineId)
    }

    override fun cancellable(): Boolean = false
    override fun sku(): String = productSku
    override fun dispatchSender(): String? = null
    override fun setupDispatchSender(dispatchSender: String?) {
        //empty
    }
}
