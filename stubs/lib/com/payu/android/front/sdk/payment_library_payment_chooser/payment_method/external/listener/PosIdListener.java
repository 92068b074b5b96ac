// Stand-in for the PayU Android SDK (com.payu.android.front.sdk), which no registry serves. It is a
// billing service: this stand-in lists the methods the shop offers and answers every payment as
// NOT paid. Receives the shop's point-of-sale id.
package com.payu.android.front.sdk.payment_library_payment_chooser.payment_method.external.listener;

public interface PosIdListener {
    void onPosId(String posId);
}
