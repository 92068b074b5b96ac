/*
 * Holds a ClipBoardProductTable read from the JSON "data" key together with a numeric id; id has
 * no SerializedName, so Gson matches it by the field name "id".
 */
package com.mivivik.library.Pages.ClipBoard.model;

import com.google.gson.annotations.SerializedName;

public class ClipBoardProductResponse {

    private long id;

    @SerializedName("data")
    private ClipBoardProductTable product;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public ClipBoardProductTable getProduct() {
        return product;
    }

    public void setProduct(ClipBoardProductTable product) {
        this.product = product;
    }
}
