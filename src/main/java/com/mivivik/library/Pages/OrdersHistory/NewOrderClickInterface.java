/*
 * Callback through which an order's details Intent is handed to a host that launches it.
 */
package com.mivivik.library.Pages.OrdersHistory;

import android.content.Intent;

public interface NewOrderClickInterface {
    void onNewOrderDetailsClick(Intent newOrderDetailsIntent);
}
