/*
 * One promotion entry mapped by Gson from capitalised JSON keys: type id, promotion id, a
 * referenced promotion id and the validity bounds. The dates stay as raw strings and are never
 * parsed here, so callers must handle their format. Missing numeric keys leave the int fields at
 * 0, and missing date keys leave null.
 */
package com.mivivik.library.Pages.CardBenefit.models;

import com.google.gson.annotations.SerializedName;

public class PromotionsModel {
    @SerializedName("PromoTypeId")
    private int promoTypeId;

    @SerializedName("PromoId")
    private int promoId;

    @SerializedName("DateFrom")
    private String dateFrom;

    @SerializedName("DateTo")
    private String dateTo;

    @SerializedName("PromoIdRef")
    private int promoIdRef;

    public PromotionsModel() {
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public int getPromoId() {
        return promoId;
    }

    public void setPromoId(int promoId) {
        this.promoId = promoId;
    }

    public int getPromoIdRef() {
        return promoIdRef;
    }

    public void setPromoIdRef(int promoIdRef) {
        this.promoIdRef = promoIdRef;
    }

    public int getPromoTypeId() {
        return promoTypeId;
    }

    public void setPromoTypeId(int promoTypeId) {
        this.promoTypeId = promoTypeId;
    }
}
