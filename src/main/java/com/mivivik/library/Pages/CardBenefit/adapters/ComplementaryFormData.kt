/*
 * Plain carrier of address form text: city, flat, street and street number.
 */
package com.mivivik.library.Pages.CardBenefit.adapters

data class ComplementaryFormData(
    val city :String,
    val flatNumber:String,
    val street:String,
    val streetNumber:String
)
