/*
 * Lists the payment options, each with a Polish display name and a backend code that getName and
 * getCode return.
 */
package com.mivivik.library.Pages.Order.model.payment;

public enum AvailablePaymentMethod {
    DGC("Karta podarunkowa", "divante_dgc"),
    PAYU_METHOD("Przelew bankowy / Karta kredytowa", "payu_account"),
    E_WALLET("Twoje środki", "ewallet"),
    CASH_ON_DELIVERY("Płatność przy odbiorze","cashondelivery"),
    PAYPO("PAYPO", "PAYPO");


    private String name;
    private String code;

    /**
     * These string constants sit apart from the enum entries. ELEMENT_PAY_U and ELEMENT_EWALLET
     * equal the PAYU_METHOD and E_WALLET codes.
     */
    public static final String ELEMENT_PAY_U = "payu_account";
    public static final String ELEMENT_EWALLET = "ewallet";
    public static final String ELEMENT_DGC = "dgc";



    AvailablePaymentMethod(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
