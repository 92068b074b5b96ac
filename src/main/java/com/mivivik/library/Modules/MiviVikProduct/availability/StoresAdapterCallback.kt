/*
 * Receives a tapped store's phone number, spaces removed, possibly null.
 */
package com.mivivik.library.Modules.MiviVikProduct.availability

fun interface StoresAdapterCallback {

    fun onPhoneNumberClick(phoneNumber: String?)

}
