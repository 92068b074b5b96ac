/*
 * Gson-parsed flags stating which changes an order permits: cancelling, paying, and changing its
 * billing address or its shipping addresses.
 */
package com.mivivik.library.Pages.OrdersHistory.models.orderDetailsModel.portal

import com.google.gson.annotations.SerializedName

data class AllowedOperations(
        @SerializedName("canBeCancelled") val canBeCancelled: Boolean,
        @SerializedName("canBePaid") val canBePaid: Boolean,
        @SerializedName("canChangeBillingAddress") val canChangeBillingAddress: Boolean,
        @SerializedName("canChangeShippingAddresses") val canChangeShippingAddresses: Boolean
)
