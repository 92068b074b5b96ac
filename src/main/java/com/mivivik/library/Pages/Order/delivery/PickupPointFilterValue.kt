/*
 * Serializable value holding a pickup point filter's name, type, price and order.
 */
package com.mivivik.library.Pages.Order.delivery

import java.io.Serializable

data class PickupPointFilterValue(val name: String, val type: String, val price: Double, val order: Int) : Serializable
