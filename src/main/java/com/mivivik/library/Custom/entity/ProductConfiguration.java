package com.mivivik.library.Custom.entity;

import org.json.JSONObject;

/** One entry of a product's "configurable" object: the option's label and its chosen value. */
public class ProductConfiguration {
    public String label;
    public String value;

    public ProductConfiguration parse(JSONObject json) {
        if (json != null) {
            label = json.optString("label", "");
            value = json.optString("value", "");
        }
        return this;
    }
}
