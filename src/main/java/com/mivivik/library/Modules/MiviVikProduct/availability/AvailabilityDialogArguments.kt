/*
 * Groups the product SKU, name and image URL passed to the dialog.
 */
package com.mivivik.library.Modules.MiviVikProduct.availability

class AvailabilityDialogArguments(
    val sku: String,
    val name: String,
    val imgUrl: String
)
