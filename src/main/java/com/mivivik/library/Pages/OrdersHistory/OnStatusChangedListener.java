/*
 * Listener contract that receives a status code string through the events module's Listener type.
 */
package com.mivivik.library.Pages.OrdersHistory;

import com.inverce.mod.events.annotation.Listener;

public interface OnStatusChangedListener extends Listener {
    void onStatusChanged(String statusCode);
}
