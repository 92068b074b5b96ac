/*
 * Maps a cart summary read by Gson onto total, delivery, pay, coupons discount and product count,
 * exposed only through getters. Equality and hashing use the four amounts and read them through
 * the getters.
 */
package com.mivivik.library.Pages.BasketPage.models;

import com.google.gson.annotations.SerializedName;

public class CartSummary_Old {

    /**
     * Fields have no setters and are filled by Gson through reflection using these serialized
     * names.
     */
    @SerializedName("total")
    private double total;
    @SerializedName("delivery")
    private double delivery;
    @SerializedName("pay")
    private double pay;
    @SerializedName("coupons_discount")
    private float discounts;
    @SerializedName("product_count")
    private int productCount;

    public CartSummary_Old() {
    }

    public double getTotal() {
        return total;
    }

    public double getDelivery() {
        return delivery;
    }

    public double getPay() {
        return pay;
    }

    public float getDiscounts() {
        return discounts;
    }

    public int getProductCount() {
        return productCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CartSummary_Old)) return false;

        CartSummary_Old that = (CartSummary_Old) o;

        // Double.compare instead of == makes NaN equal to NaN and keeps 0.0 apart from -0.0.
        if (Double.compare(that.getTotal(), getTotal()) != 0) return false;
        if (Double.compare(that.getDelivery(), getDelivery()) != 0) return false;
        if (Double.compare(that.getPay(), getPay()) != 0) return false;
        return Float.compare(that.getDiscounts(), getDiscounts()) == 0;

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Each double is folded to an int by XORing its high and low 32 bits. For 1.0 the bits are
        // 0x3FF0000000000000, which folds to 0x3FF00000.
        temp = Double.doubleToLongBits(getTotal());
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(getDelivery());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(getPay());
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        // -0.0f == +0.0f holds, so both zeros hash to 0.
        result = 31 * result + (getDiscounts() != +0.0f ? Float.floatToIntBits(getDiscounts()) : 0);
        return result;
    }
}
