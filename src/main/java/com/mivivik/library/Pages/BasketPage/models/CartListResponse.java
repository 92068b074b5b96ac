/*
 * Gson model of the cart contents reply, with products, vouchers, coupons, promotions, amounts,
 * and the chosen delivery, pickup, payment and loyalty settings, added to the BaseResponse fields.
 * Getters return the parsed values as they are, and setters let callers change them after parsing.
 * Missing numeric keys leave 0.0, and missing strings, objects and lists stay null, so callers
 * must check for null before using them.
 */
package com.mivivik.library.Pages.BasketPage.models;

import com.mivivik.library.Rest.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CartListResponse extends BaseResponse {

    @SerializedName("products")
    private List<CartProduct> products;

    /**
     * The field name is singular, but it holds the whole "vouchers" array; the type is fully
     * qualified from the CardBenefit models package.
     */
    @SerializedName("vouchers")
    private List<com.mivivik.library.Pages.CardBenefit.models.Voucher> voucher;

    /**
     * A plain double parsed from JSON; it is 0.0 when the key is absent, so it cannot be told
     * apart from a real zero.
     */
    @SerializedName("total")
    private double total;

    @SerializedName("card")
    private String card;

    @SerializedName("coupons")
    private List<Coupon> coupons;

    @SerializedName("delivery_method")
    private String deliveryMethod;

    /**
     * The Java name differs from the JSON key cc_store_id; renaming the field is safe only while
     * the annotation stays.
     */
    @SerializedName("cc_store_id")
    private String storeId;

    @SerializedName("pickup_point_id")
    private String pickupPointId;

    /**
     * The key amount_without_shipping_costs is kept apart from delivery_costs; both are parsed as
     * given, with no sum worked out here.
     */
    @SerializedName("amount_without_shipping_costs")
    private double amountWithoutShippingCosts;

    /**
     * The field is named deliverCost, while the JSON key is delivery_costs; its getter and setter
     * keep the shorter name.
     */
    @SerializedName("delivery_costs")
    private double deliverCost;

    @SerializedName("coupons_discount")
    private double couponsDiscount;

    @SerializedName("dgc_card")
    private String dgcCard;

    @SerializedName("loyalty_options")
    private LoyaltyOptions loyaltyOptions;

    @SerializedName("payment_method")
    private String paymentMethod;

    /**
     * The "promotions" array is read into promotionsList; it is null, not empty, when the key is
     * absent.
     */
    @SerializedName("promotions")
    private List<Promotions> promotionsList;

    public List<com.mivivik.library.Pages.CardBenefit.models.Voucher> getVoucher() {
        return voucher;
    }

    public void setVoucher(List<com.mivivik.library.Pages.CardBenefit.models.Voucher> voucher) {
        this.voucher = voucher;
    }

    public List<CartProduct> getProducts() {
        return products;
    }

    public void setProducts(List<CartProduct> products) {
        this.products = products;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public List<Coupon> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<Coupon> coupons) {
        this.coupons = coupons;
    }

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public void setDeliveryMethod(String deliveryMethod) {
        this.deliveryMethod = deliveryMethod;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getPickupPointId() {
        return pickupPointId;
    }

    public void setPickupPointId(String pickupPointId) {
        this.pickupPointId = pickupPointId;
    }

    public double getAmountWithoutShippingCosts() {
        return amountWithoutShippingCosts;
    }

    public void setAmountWithoutShippingCosts(double amountWithoutShippingCosts) {
        this.amountWithoutShippingCosts = amountWithoutShippingCosts;
    }

    public double getDeliverCost() {
        return deliverCost;
    }

    public void setDeliverCost(double deliverCost) {
        this.deliverCost = deliverCost;
    }

    public double getCouponsDiscount() {
        return couponsDiscount;
    }

    public void setCouponsDiscount(double couponsDiscount) {
        this.couponsDiscount = couponsDiscount;
    }

    public String getDgcCard() {
        return dgcCard;
    }

    public void setDgcCard(String dgcCard) {
        this.dgcCard = dgcCard;
    }

    public LoyaltyOptions getLoyaltyOptions() {
        return loyaltyOptions;
    }

    public void setLoyaltyOptions(LoyaltyOptions loyaltyOptions) {
        this.loyaltyOptions = loyaltyOptions;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public List<Promotions> getPromotionsList() {
        return promotionsList;
    }

    public void setPromotionsList(List<Promotions> promotionsList) {
        this.promotionsList = promotionsList;
    }
}
