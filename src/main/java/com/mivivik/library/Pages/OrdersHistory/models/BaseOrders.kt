package com.mivivik.library.Pages.OrdersHistory.models

/**
 * Common type of the orders listed together: legacy Orders and OrdersNew.
 */
abstract class BaseOrders
