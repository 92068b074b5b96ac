/*
 * Exposes the StoresResponse.stores property reference as a static Java field.
 */
package com.mivivik.library.Pages.Order.delivery

import com.mivivik.library.Pages.Order.model.StoresResponse

private object SearchStoresProperty {

    @JvmField
    val property = StoresResponse::stores
}
