/*
 * Carries no message or data, so callers can only recognise it by its type.
 */
package com.mivivik.library.Pages.Order.delivery

class ProductsNotAvailableOrLessThanRequiredException : Throwable()
