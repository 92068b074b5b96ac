/*
 * Extension functions that turn the app's REST payment models into the payment library's method
 * objects. Each one copies fields one to one into the matching PaymentMethodCreator builder and
 * then builds the object. No field is renamed, converted or checked here, so any null or empty
 * value reaches the library unchanged. PaymentMethodsProvider calls these while it assembles the
 * list the chooser shows.
 */
package com.mivivik.library.Pages.Order.payu

import com.mivivik.library.Pages.Order.payu.model.BlikTokens
import com.mivivik.library.Pages.Order.payu.model.CardTokens
import com.mivivik.library.Pages.Order.payu.model.PayByLinks
import com.mivivik.library.Pages.Order.payu.model.PexTokens
import com.payu.android.front.sdk.payment_library_payment_methods.model.BlikPaymentMethod
import com.payu.android.front.sdk.payment_library_payment_methods.model.CardPaymentMethod
import com.payu.android.front.sdk.payment_library_payment_methods.model.PayByLinkPaymentMethod
import com.payu.android.front.sdk.payment_library_payment_methods.model.PaymentMethodCreator
import com.payu.android.front.sdk.payment_library_payment_methods.model.PexPaymentMethod

fun PayByLinks.toPaymentMethod() : PayByLinkPaymentMethod
    = PaymentMethodCreator.pblBuilder()
    .withName(name)
    .withValue(value)
    .withBrandImageUrl(brandImageUrl)
    .withStatus(status)
    .build()

/**
 * Carries the preferred flag and the masked number through, so the card shows as the server sent
 * it.
 */
fun CardTokens.toPaymentMethod() : CardPaymentMethod
    = PaymentMethodCreator.cardBuilder()
    .withBrandImageUrl(brandImageUrl)
    .withCardExpirationMonth(cardExpirationMonth)
    .withCardExpirationYear(cardExpirationYear)
    .withCardNumberMasked(cardNumberMasked)
    .withCardScheme(cardScheme)
    .withValue(value)
    .withPreferred(preferred)
    .withStatus(status)
    .build()

fun PexTokens.toPaymentMethod() : PexPaymentMethod
    = PaymentMethodCreator.pexPaymentMethodBuilder()
    .withAccountNumber(accountNumber)
    .withBrandImageUrl(brandImageUrl)
    .withName(name)
    .withValue(value)
    .withPayType(payType)
    .withPreferred(preferred)
    .withStatus(status)
    .build()

/**
 * Only brand image, type and value are passed, so the other builder fields keep their defaults.
 */
fun BlikTokens.toPaymentMethod() : BlikPaymentMethod
    = PaymentMethodCreator.blikPaymentBuilder()
    .withBrandImageUrl(brandImageUrl)
    .withType(type)
    .withValue(value)
    .build()
