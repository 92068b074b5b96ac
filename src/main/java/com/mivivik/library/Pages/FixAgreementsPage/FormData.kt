/*
 * Carries a form's personal text fields plus four agreement answers, each null when neither choice
 * was made.
 */
package com.mivivik.library.Pages.FixAgreementsPage

class FormData(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val birthDate: String,
    val zipCode: String,

    val a2Agreement: Boolean?,
    val emailAgreement: Boolean?,
    val smsAgreement: Boolean?,
    val dAgreement: Boolean?
)
