/*
 * Provider function that always returns an empty list of stores.
 */
package com.mivivik.library.Pages.Order.delivery

import com.mivivik.library.Pages.Order.model.StoresResponse

private object NoStores : () -> List<StoresResponse.Store> {

    override fun invoke() = emptyList<StoresResponse.Store>()
}
