/*
 * An order line filled from JSON and exposed through `IProductInterface`. The numeric id becomes
 * the string product id, and both category values are always null.
 */
package com.mivivik.library.Pages.Order.model

import com.mivivik.library.Modules.MiviVikProduct.model.IProductInterface
import com.google.gson.annotations.SerializedName

/**
 * One ordered line as the confirmation page and the purchase reports show it.
 */
class OrderItem : IProductInterface {
    @SerializedName("id") var id: Long = 0
    @SerializedName("name") var name: String? = null
    @SerializedName("price") var price: Double = 0.0
    /**
     * Kept as a string, and `toString` prints it before the name, e.g. "2 x Book"; a null name
     * prints as "null".
     */
    @SerializedName("quantity") var quantity: String = ""

    override fun getIProductId(): String = id.toString()
    override fun getIProductName(): String? = name
    override fun getIProductPrice(): Double = price
    override fun getICategoryName(): String? = null
    override fun getICategoryId(): String? = null

    override fun toString(): String = "$quantity x $name"
}
