/*
 * Gson-mapped, Serializable checkbox filter group made of a key, a display label and its options,
 * read through plain getters; values stays null when the JSON has no values array.
 */
package com.mivivik.library.Custom.filtering.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckboxFilter implements Serializable {

    @SerializedName("key")
    String key;


    @SerializedName("label")
    String label;


    @SerializedName("values")
    ArrayList<CheckboxFilterValue> values;

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public List<CheckboxFilterValue> getValues() {
        return values;
    }
}
