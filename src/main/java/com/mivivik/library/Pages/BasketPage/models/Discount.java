/*
 * Mutable holder pairing a discount type label with its value text; both strings stay null until
 * their setters are called.
 */
package com.mivivik.library.Pages.BasketPage.models;

public class Discount {

    private String typeOfDiscount;
    private String valueContent;

    public Discount() {
    }

    public String getValueContent() {
        return valueContent;
    }

    public void setValueContent(String valueContent) {
        this.valueContent = valueContent;
    }

    public String getTypeOfDiscount() {
        return typeOfDiscount;
    }

    public void setTypeOfDiscount(String typeOfDiscount) {
        this.typeOfDiscount = typeOfDiscount;
    }
}
