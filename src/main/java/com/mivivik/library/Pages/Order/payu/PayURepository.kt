/*
 * Fetches the final summary for an order through the REST client and passes the response through
 * the base class's handleResponse before anyone subscribes.
 */
package com.mivivik.library.Pages.Order.payu

import com.mivivik.library.Pages.Order.delivery.BaseRepository
import com.mivivik.library.Pages.Order.model.FinalOrderSummary
import com.mivivik.library.Rest.RestInterfaceV2

import io.reactivex.Observable

class PayURepository(private val rest: RestInterfaceV2) : BaseRepository() {
    fun getFinalOrderSummary(orderId: String) : Observable<FinalOrderSummary>
            = rest.getFinalOrderSummary(orderId).handleResponse()
}
