/*
 * Callback that receives a chosen variant SKU and two flags describing the choice.
 */
package com.mivivik.library.Modules.MiviVikProduct.adapters

interface OnVariantSelectedListener {
    fun onSelected(sku: String, isSize: Boolean, fromSettingFocus: Boolean)
}
