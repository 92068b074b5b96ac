/*
 * Declares a class with no state or behaviour.
 */
package com.mivivik.library.Pages.Order.payu

class PayuPaymentController {
}
