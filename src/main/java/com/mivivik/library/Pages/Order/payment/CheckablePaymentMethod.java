/*
 * Pairs a payment method with a selection flag that starts unselected. setSelected returns the
 * same object so calls can chain, and equality compares both the method and the flag.
 */
package com.mivivik.library.Pages.Order.payment;

import com.mivivik.library.Pages.Order.model.payment.AvailablePaymentMethod;

public class CheckablePaymentMethod {

    private AvailablePaymentMethod availablePaymentMethod;
    private boolean isSelected;

    public CheckablePaymentMethod(AvailablePaymentMethod availablePaymentMethod) {
        this.availablePaymentMethod = availablePaymentMethod;
        this.isSelected = false;
    }

    public AvailablePaymentMethod getAvailablePaymentMethod() {
        return availablePaymentMethod;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public CheckablePaymentMethod setSelected(boolean selected) {
        isSelected = selected;
        return this;
    }

    /**
     * Two wrappers of the same method are unequal when only one is selected, for example PAYPO
     * selected against PAYPO unselected.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof CheckablePaymentMethod) {
            CheckablePaymentMethod checkablePaymentMethod = (CheckablePaymentMethod) o;
            // Enum constants are singletons, so == compares the methods exactly, and a null method
            // equals only another null method.
            return (checkablePaymentMethod.availablePaymentMethod == availablePaymentMethod && checkablePaymentMethod.isSelected == isSelected);
        }
        return false;
    }
}
