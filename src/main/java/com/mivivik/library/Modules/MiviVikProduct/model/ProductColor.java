/*
 * Single-string color option; setValue returns this so calls can chain.
 */
package com.mivivik.library.Modules.MiviVikProduct.model;

public class ProductColor {
    String value;

    public String getValue() {
        return value;
    }

    public ProductColor setValue(String value) {
        this.value = value;
        return this;
    }
}
