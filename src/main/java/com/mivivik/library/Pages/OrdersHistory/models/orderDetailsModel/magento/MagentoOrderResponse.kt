/*
 * Gson wrapper whose top-level "order" object becomes a MagentoOrder.
 */
package com.mivivik.library.Pages.OrdersHistory.models.orderDetailsModel.magento

import com.google.gson.annotations.SerializedName

data class MagentoOrderResponse(
        @SerializedName("order") val magentoOrder: MagentoOrder
)
