// Stand-in for the PayU Android SDK (com.payu.android.front.sdk), which no registry serves. It is a
// billing service: this stand-in lists the methods the shop offers and answers every payment as
// NOT paid. Card scanner handed to the chooser. The stand-in chooser
// offers no "add a new card" form, so there is nothing for it to scan and it has no members.
package com.payu.android.front.sdk.payment_library_card_scanner.scanner.pay.card;

public class PayCardScanner {
}
