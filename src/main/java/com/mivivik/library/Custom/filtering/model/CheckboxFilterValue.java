/*
 * Gson-mapped, Serializable option of a checkbox filter, holding an id, a name, an item count and
 * an image reference.
 */
package com.mivivik.library.Custom.filtering.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckboxFilterValue implements Serializable {

    @SerializedName("id")
    String id;

    @SerializedName("name")
    String name;

    @SerializedName("count")
    int count;

    @SerializedName("image")
    String image;

    /**
     * Field-by-field copy of all four values; filter must not be null.
     */
    public CheckboxFilterValue(CheckboxFilterValue filter) {
        this.id = filter.getId();
        this.name = filter.getName();
        this.count = filter.getCount();
        this.image = filter.getImage();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public String getImage() {
        return image;
    }
}
