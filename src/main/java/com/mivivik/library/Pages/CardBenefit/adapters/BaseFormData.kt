/*
 * Immutable snapshot of base form input: personal text fields, a male flag and four consent flags.
 */
package com.mivivik.library.Pages.CardBenefit.adapters

data class BaseFormData(
    val name: String,
    val surname: String,
    val phone: String,
    val birthdate: String,
    val zipCode: String,
    val isMaleChecked: Boolean,
    val dConsent: Boolean,
    val a2Consent: Boolean,
    val cEmailConsent: Boolean,
    val cSmsContent: Boolean,
)
