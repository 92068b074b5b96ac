/*
 * Contract for one ordered product line; unlike the other two contracts it is partly mutable, with
 * settable display fields and setters for the dispatch sender and ds flag.
 */
package com.mivivik.library.Pages.OrdersHistory.models.orderDetailsModel

interface BaseOrderProduct {
    fun sku(): String?
    fun quantity(): Int
    var image: String?
    var name: String?
    fun price(): Double
    var color: String?
    var size: String?
    fun cancellable(): Boolean
    fun dispatchSender(): String?
    fun ds(): Boolean?
    fun lineId() : List<String>
    fun setupDispatchSender(dispatchSender: String?)
    fun setupDs(ds: Boolean?)
}
