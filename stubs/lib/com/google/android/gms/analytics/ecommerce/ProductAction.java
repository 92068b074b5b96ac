/* Stand-in for Google Analytics' ecommerce ProductAction (see GoogleAnalytics): the action's hit parameters. */
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class ProductAction {
    private final Map<String, String> params = new HashMap<>();

    public ProductAction(String action) {
        params.put("&pa", action);
    }

    public ProductAction setTransactionId(String id) {
        params.put("&ti", id);
        return this;
    }

    public ProductAction setTransactionTax(double tax) {
        params.put("&tt", String.valueOf(tax));
        return this;
    }

    public ProductAction setTransactionShipping(double shipping) {
        params.put("&ts", String.valueOf(shipping));
        return this;
    }

    public Map<String, String> build() {
        return new HashMap<>(params);
    }
}
