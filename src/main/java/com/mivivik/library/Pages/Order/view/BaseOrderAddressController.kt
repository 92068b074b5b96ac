/*
 * Declares the address operations a model offers: selecting a saved address by id, adding a new
 * one, and updating one by id.
 */
package com.mivivik.library.Pages.Order.view

import com.mivivik.library.Pages.Order.model.AddressRequest

internal interface BaseOrderAddressController {
    interface Model {
        fun selectAddress(addressId: Int)
        fun addNewAddress(addressRequest: AddressRequest)
        fun updateAddress(addressId: Int, addressRequest: AddressRequest)
    }
}
