// Stand-in for the PayU Android SDK (com.payu.android.front.sdk), which no registry serves. It is a
// billing service: this stand-in lists the methods the shop offers and answers every payment as
// NOT paid. Base of the payment methods.
package com.payu.android.front.sdk.payment_library_payment_methods.model;

public abstract class PaymentMethod {
    /** Status of a method that can be used. */
    public static final String STATUS_ENABLED = "ENABLED";

    private final String name;
    private final String value;
    private final String brandImageUrl;
    private final String status;
    private final PaymentType paymentType;

    protected PaymentMethod(String name, String value, String brandImageUrl, String status, PaymentType paymentType) {
        this.name = name;
        this.value = value;
        this.brandImageUrl = brandImageUrl;
        this.status = status;
        this.paymentType = paymentType;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    /** A method without a status, or with status ENABLED, can be chosen. */
    public boolean isEnabled() {
        return status == null || STATUS_ENABLED.equalsIgnoreCase(status);
    }

    /** Text the chooser shows for this method. */
    public String getDisplayName() {
        return name != null ? name : String.valueOf(value);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + paymentType + ", value=" + value + ", name=" + name + ", status=" + status + ", image=" + brandImageUrl + "}";
    }
}
