/*
 * Four outcomes for cart product availability, from all available to both shortages at once.
 */
package com.mivivik.library.Pages.BasketPage

enum class ProductsAvailabilityState {
    ALL_AVAILABLE, SOME_PRODUCTS_OUT_OF_WAREHOUSE, SOME_PRODUCTS_ARE_IN_LESS_QUANTITY_THAN_REQUIRE, SOME_PRODUCTS_OUT_AND_LESS_IN_QUANTITY
}
