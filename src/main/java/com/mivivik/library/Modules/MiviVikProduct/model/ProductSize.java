/*
 * Single-string size option with a no-argument constructor; setValue returns this for chaining.
 */
package com.mivivik.library.Modules.MiviVikProduct.model;

public class ProductSize {
    String value;

    public ProductSize() {
    }

    public String getValue() {
        return value;
    }

    public ProductSize setValue(String value) {
        this.value = value;
        return this;
    }
}
