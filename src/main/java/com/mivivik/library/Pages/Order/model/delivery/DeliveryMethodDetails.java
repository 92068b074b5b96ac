/*
 * Adds a method code, a price and a local payment type to the fields that DeliveryMethod already
 * has. getDeliveryCodeType sorts the code into a DeliveryType.
 */
package com.mivivik.library.Pages.Order.model.delivery;

import com.google.gson.annotations.SerializedName;

public class DeliveryMethodDetails extends DeliveryMethod {

    @SerializedName("code")
    private String methodCode;
    /**
     * Stays 0.0 when the JSON has no price.
     */
    @SerializedName("price")
    private double price;

    /**
     * Gson skips transient fields, so this keeps TYPE_IN_ADVANCE unless setPaymentType changes it.
     */
    transient String paymentType = DeliveryMethod.TYPE_IN_ADVANCE;
    ;

    /**
     * Compares the code exactly and case-sensitively: two store codes map to CC_STORE, the
     * pickup-point code maps to IN_POST, and any other code maps to OWN_ADDRESS; a null methodCode
     * throws NullPointerException.
     */
    public DeliveryType getDeliveryCodeType() {
        if (methodCode.equals("smykstoredelivery_reserve_and_collect")
                || methodCode.equals("smykstoredelivery_pay_and_collect"))
        {
            return DeliveryType.CC_STORE;
        }
        else if (methodCode.equals("pickuppoint_pay_and_collect")) {
            return DeliveryType.IN_POST;
        }
        else {
            return DeliveryType.OWN_ADDRESS;
        }
    }

    public String getMethodCode() {
        return methodCode;
    }

    public DeliveryMethodDetails setMethodCode(String methodCode) {
        this.methodCode = methodCode;
        return this;
    }

    public double getPrice() {
        return price;
    }

    public DeliveryMethodDetails setPrice(double price) {
        this.price = price;
        return this;
    }

    public String getPaymentType(){
        return paymentType;
    }

    public DeliveryMethodDetails setPaymentType(String paymentType){
        this.paymentType = paymentType;
        return this;
    }
}
