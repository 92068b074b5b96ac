// Stand-in for the PayU Android SDK (com.payu.android.front.sdk), which no registry serves. It is a
// billing service: this stand-in lists the methods the shop offers and answers every payment as
// NOT paid. Result of WebPaymentService, read from the result Intent.
package com.payu.android.front.sdk.payment_library_webview_module.web.service;

import com.payu.android.front.sdk.payment_library_webview_module.web.authorization.WebPaymentStatus;

import java.util.Optional;

public final class WebPaymentResult {
    private final WebPaymentStatus webPaymentStatus;
    private final String continuePaymentUrl;
    private final String reason;

    WebPaymentResult(WebPaymentStatus webPaymentStatus, String continuePaymentUrl, String reason) {
        this.webPaymentStatus = webPaymentStatus;
        this.continuePaymentUrl = continuePaymentUrl;
        this.reason = reason;
    }

    public WebPaymentStatus getWebPaymentStatus() {
        return webPaymentStatus;
    }

    public Optional<String> getContinuePaymentUrl() {
        return Optional.ofNullable(continuePaymentUrl);
    }

    @Override
    public String toString() {
        return "WebPaymentResult{" + webPaymentStatus + ", continue=" + continuePaymentUrl + ", reason=" + reason + "}";
    }
}
