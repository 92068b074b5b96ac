/*
 * Request body that carries only the SKU of the product to move.
 */
package com.mivivik.library.Pages.BasketPage.models

import com.google.gson.annotations.SerializedName

data class MoveProductToWishListRequest(@SerializedName("productSku") val productSku: String)
