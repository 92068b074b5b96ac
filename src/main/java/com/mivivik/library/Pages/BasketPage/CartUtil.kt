/*
 * Derives the cart discount from the summary, both as an amount and as a percentage of the product
 * value.
 */
package com.mivivik.library.Pages.BasketPage

import com.mivivik.library.Pages.BasketPage.models.CartSummary

object CartUtil {
    @JvmStatic
    fun calculateDiscount(cartSummary: CartSummary): Double {
        return cartSummary.cartValueFromProducts - cartSummary.cartValueAfterDiscounts
    }

    @JvmStatic
    fun calculateDiscountWithPercentage(cartSummary: CartSummary): Pair<Double, Double> {
        val discount = calculateDiscount(cartSummary)
        // Example: 200 from products and 150 after discounts gives (50.0, 25.0). A product value
        // of zero makes the Double division yield NaN or infinity.
        return discount to (discount / cartSummary.cartValueFromProducts * 100)
    }
}
