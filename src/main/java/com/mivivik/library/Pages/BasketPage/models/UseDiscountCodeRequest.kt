/*
 * Request body carrying one discount code, serialized by Gson under the key code.
 */
package com.mivivik.library.Pages.BasketPage.models

import com.google.gson.annotations.SerializedName

data class UseDiscountCodeRequest(@SerializedName("code") val code: String)
