/*
 * Mutable holder for a user's loyalty data: cards, the main card, a barcode image URL, vouchers
 * and puzzle state, each starting from an empty or fixed default.
 */
package com.mivivik.library.Pages.CardBenefit

import com.mivivik.library.Pages.BasketPage.models.LoyaltyCard
import com.mivivik.library.Pages.CardBenefit.models.UserPuzzle
import com.mivivik.library.Pages.CardBenefit.models.UserVoucher

class LoyaltyProgramData {
    var cards: List<LoyaltyCard> = emptyList()
    var mainCard: LoyaltyCard? = null
    var barcodeImageUrl: String? = null

    var vouchers: List<UserVoucher> = emptyList()
    var puzzle: UserPuzzle = UserPuzzle(false, 333, 0, -1)
}
