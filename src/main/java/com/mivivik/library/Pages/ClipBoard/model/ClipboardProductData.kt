/*
 * Holds a product response together with an optional concept SKU and a boolean flag.
 */
package com.mivivik.library.Pages.ClipBoard.model

import com.mivivik.library.Modules.MiviVikProduct.model.ProductResponse

data class ClipboardProductData(val product: ProductResponse,
                                val conceptSku: String?,
                                val conceptSkuProduct: Boolean)
