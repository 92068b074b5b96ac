package com.mivivik.library.Pages.OrdersHistory.models

import com.mivivik.library.Pages.OrdersHistory.SentUserOrders

/**
 * An order of the new shop, opened through its url.
 */
class OrdersNew(
    creationDate: Long,
    deliveryDateFrom: Long,
    deliveryDateTo: Long,
    grandTotal: Int,
    orderId: String,
    status: String,
    url: String
) : SentUserOrders.SentOrder(creationDate, deliveryDateFrom, deliveryDateTo, grandTotal, orderId, status, url)
