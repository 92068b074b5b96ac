/*
 * Gson response holding the delivery methods and the code of the active one. getDeliveryMethods
 * fills each method's on-delivery and in-advance payment options with the method's name and a type
 * tag before returning the list. getActiveDeliveryMethod picks the method that has a payment
 * option whose code equals active.
 */
package com.mivivik.library.Pages.Order.model.rest;

import com.annimon.stream.Stream;
import com.mivivik.library.Pages.Order.model.delivery.DeliveryMethod;
import com.mivivik.library.Rest.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DeliveriesListResponse extends BaseResponse {

    @SerializedName("delivery_methods")
    private List<DeliveryMethod> deliveryMethods;

    @SerializedName("active")
    String active;

    public List<DeliveryMethod> getDeliveryMethods() {
        // A missing key leaves the list null; it becomes an empty list stored in the field, so
        // later calls see it too.
        if (deliveryMethods == null) deliveryMethods = new ArrayList<>();
        for (DeliveryMethod deliveryMethod : deliveryMethods){
            if (deliveryMethod.getPayOnDelivery() != null){
                deliveryMethod.getPayOnDelivery().setName(deliveryMethod.getName());
                deliveryMethod.getPayOnDelivery().setPaymentType("TYPE_ON_DELIVERY");
            }
            if (deliveryMethod.getRegularPayment() != null){
                deliveryMethod.getRegularPayment().setName(deliveryMethod.getName());
                deliveryMethod.getRegularPayment().setPaymentType("TYPE_IN_ADVANCE");
            }
        }
        return deliveryMethods;
    }

    public DeliveryMethod getActiveDeliveryMethod() {
        // Because && binds tighter than ||, a method matches if either its on-delivery or its
        // regular payment code equals active. For example, active "x" matches a method whose
        // regular code is "x" even when its on-delivery code differs. The first match wins, and no
        // match gives null. This reads the raw field without defaulting it to an empty list.
        return active == null ? null : Stream.of(deliveryMethods)
                .filter(deliveryMethod -> deliveryMethod.getPayOnDelivery() != null && deliveryMethod.getPayOnDelivery().getMethodCode().equals(active) || deliveryMethod.getRegularPayment() != null && deliveryMethod.getRegularPayment().getMethodCode().equals(active))
                .findFirst()
                .orElse(null);
    }

}
