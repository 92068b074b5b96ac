/*
 * Plain product record with no JSON name annotations; pet and pit are typed Any.
 */
package com.mivivik.library.Modules.MiviVikProduct.model

data class Product (
    val category: String,
    val categoryId: String,
    val id: String,
    val image: String,
    val pet: Any,
    val pit: Any,
    val price: Double,
    val retailPrice: Double,
    val title: String

)
