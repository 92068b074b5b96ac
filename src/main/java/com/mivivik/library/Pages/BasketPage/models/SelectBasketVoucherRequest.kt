/*
 * Request body that carries a single selected flag for a basket voucher.
 */
package com.mivivik.library.Pages.BasketPage.models

import com.google.gson.annotations.SerializedName

data class SelectBasketVoucherRequest(@SerializedName("selected") val selected: Boolean)
