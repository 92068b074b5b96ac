/*
 * Open base body holding the single `payMethods` object; the guest repay request extends it.
 */
package com.mivivik.library.Pages.Order.payu.model

import com.google.gson.annotations.SerializedName

open class CreateOrderRequest(@SerializedName("payMethods") val payMethods: PayMethod)
