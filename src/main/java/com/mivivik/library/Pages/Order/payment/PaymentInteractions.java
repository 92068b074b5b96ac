/*
 * An event listener interface with a single callback, onAdapterChange.
 */
package com.mivivik.library.Pages.Order.payment;

import com.inverce.mod.events.annotation.Listener;

public interface PaymentInteractions extends Listener {
    void onAdapterChange();
}
