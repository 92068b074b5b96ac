/*
 * Gson-mapped page of ClipBoardProductTable items plus a total count, extending BaseResponse; the
 * setters let code build or adjust a response by hand.
 */
package com.mivivik.library.Pages.ClipBoard.model;

import com.mivivik.library.Rest.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ClipBoardListResponse extends BaseResponse {
    @SerializedName("products")
    private List<ClipBoardProductTable> products;

    @SerializedName("total")
    private int total;

    public List<ClipBoardProductTable> getProducts() {
        // A missing "products" key gives a new empty list, which is not stored in the field.
        return (products == null) ? new ArrayList<>() : products;
    }

    public void setProducts(List<ClipBoardProductTable> products) {
        this.products = products;
    }

    public int getTotal() {
        return total;
    }

    /**
     * Returns this so the call can be chained.
     */
    public ClipBoardListResponse setTotal(int total) {
        this.total = total;
        return this;
    }
}
