/*
 * Gson model for a response whose JSON "order" object maps to PortalOrder.
 */
package com.mivivik.library.Pages.OrdersHistory.models.orderDetailsModel.portal

import com.google.gson.annotations.SerializedName

data class PortalOrderResponse(@SerializedName("order") val portalOrder: PortalOrder)
