/*
 * A Gson request body whose SKU fields serialize under the keys conceptSku and productSku.
 */
package com.mivivik.library.Pages.ClipBoard

import com.google.gson.annotations.SerializedName

data class FromWishListToCartRequest(@SerializedName("conceptSku") val conceptSku: String?,
                                     @SerializedName("productSku") val productSku: String?)
