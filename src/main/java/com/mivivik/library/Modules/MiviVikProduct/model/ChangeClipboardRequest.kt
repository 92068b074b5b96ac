/*
 * Request body carrying a concept SKU and a product SKU, either of which may be null.
 */
package com.mivivik.library.Modules.MiviVikProduct.model

import com.google.gson.annotations.SerializedName

class ChangeClipboardRequest(@SerializedName(value = "conceptSku") val conceptSku: String?,
                             @SerializedName(value = "productSku") val productSku: String?)
