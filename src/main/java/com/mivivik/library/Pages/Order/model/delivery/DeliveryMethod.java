/*
 * Describes one delivery option, filled by Gson from JSON using the serialized names below: a
 * name, an expected shipping-days range, and two DeliveryMethodDetails variants, one used when
 * paying on delivery and one for regular payment. The setters return this so they can be chained.
 */
package com.mivivik.library.Pages.Order.model.delivery;

import com.google.gson.annotations.SerializedName;

public class DeliveryMethod {

    /**
     * Gson skips static fields, so these never appear in JSON; they are the values held by
     * DeliveryMethodDetails.paymentType, whose default is TYPE_IN_ADVANCE.
     */
    public static final transient String TYPE_IN_ADVANCE = "TYPE_IN_ADVANCE";
    public static final transient String TYPE_ON_DELIVERY = "TYPE_ON_DELIVERY";
    public static final transient String TYPE_OTHER = "TYPE_OTHER";

    /**
     * DeliveryMethodDetails.getDeliveryCodeType returns one of these values, based on its method
     * code.
     */
    public enum DeliveryType {
        IN_POST,
        CC_STORE,
        OWN_ADDRESS
    }

    @SerializedName("name")
    private String name;
    @SerializedName("expected_shipping_days_range")
    private DeliveryDaysRange deliveryDaysRange;
    /**
     * Both variants stay null when their key is missing from the JSON.
     */
    @SerializedName("pay_on_delivery")
    DeliveryMethodDetails payOnDelivery;

    @SerializedName("regular_payment")
    DeliveryMethodDetails regularPayment;

    /**
     * Never returns null; a missing name comes back as an empty string.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public DeliveryMethod setName(String name) {
        this.name = name;
        return this;
    }

    public DeliveryDaysRange getDeliveryDaysRange() {
        return deliveryDaysRange;
    }

    public DeliveryMethod setDeliveryDaysRange(DeliveryDaysRange deliveryDaysRange) {
        this.deliveryDaysRange = deliveryDaysRange;
        return this;
    }

    public DeliveryMethodDetails getPayOnDelivery() {
        return payOnDelivery;
    }

    public DeliveryMethod setPayOnDelivery(DeliveryMethodDetails payOnDelivery) {
        this.payOnDelivery = payOnDelivery;
        return this;
    }

    public DeliveryMethodDetails getRegularPayment() {
        return regularPayment;
    }

    public DeliveryMethod setRegularPayment(DeliveryMethodDetails regularPayment) {
        this.regularPayment = regularPayment;
        return this;
    }
}
