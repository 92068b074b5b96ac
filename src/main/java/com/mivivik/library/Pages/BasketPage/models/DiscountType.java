/*
 * Describes one discount entry with its input text, action text, type label and count, all
 * settable after construction. Three string constants give the labels for the benefit card,
 * discount code and promotion kinds.
 */
package com.mivivik.library.Pages.BasketPage.models;

public class DiscountType {

    private String inputText;
    private String actionText;
    private String discountType;
    private int discountCount;

    /**
     * These are plain String constants, so any comparison with discountType needs equals and the
     * exact text, including case and spacing.
     */
    public static final String BENEFIT_CARD = "Numer Karty Przyklad&Klub";
    public static final String DISCOUNT_CODE = "Kod rabatowy";
    public static final String PROMOTIONS = "Promocja";


    /**
     * This is the only constructor, so every instance starts with all four values supplied.
     */
    public DiscountType(String inputText, String actionText, String discountType, int discountCount) {
        this.inputText = inputText;
        this.actionText = actionText;
        this.discountType = discountType;
        this.discountCount = discountCount;
    }

    public String getInputText() {
        return inputText;
    }

    public void setInputText(String inputText) {
        this.inputText = inputText;
    }

    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public int getDiscountCount() {
        return discountCount;
    }

    public void setDiscountCount(int discountCount) {
        this.discountCount = discountCount;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }
}
