/*
 * Read-only view of a payment order: its amount and order identifiers.
 */
package com.mivivik.library.Rest.response;

public interface PayUData {
    int getAmount();

    String getExtOrderId();

    String getNotifyUrl();

    String getOrderId();

    String getRealOrderId();
}
