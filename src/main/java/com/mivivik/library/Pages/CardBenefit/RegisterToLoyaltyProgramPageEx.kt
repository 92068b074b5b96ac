/*
 * Declares a region setup extension that the registration page calls.
 */
package com.mivivik.library.Pages.CardBenefit

internal fun RegisterToLoyaltyProgramPage.setupRegionCompat(
    viewModel: LoyaltyProgramViewModel
) {
}
