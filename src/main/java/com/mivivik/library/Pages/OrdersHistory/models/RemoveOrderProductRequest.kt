/*
 * Gson body that sends the order line ids under orderLinesIds.
 */
package com.mivivik.library.Pages.OrdersHistory.models

import com.google.gson.annotations.SerializedName

data class RemoveOrderProductRequest(
    @SerializedName("orderLinesIds")
    val linesIds: List<String>
)
