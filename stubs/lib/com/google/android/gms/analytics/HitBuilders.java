/* Stand-in for Google Analytics' HitBuilders (see GoogleAnalytics): builds a hit as its parameter map. */
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    @SuppressWarnings("unchecked")
    public static class HitBuilder<T extends HitBuilder<T>> {
        private final Map<String, String> params = new HashMap<>();
        private int products;

        protected T put(String key, String value) {
            params.put(key, value);
            return (T) this;
        }

        public T setCustomDimension(int index, String dimension) {
            return put("&cd" + index, dimension);
        }

        public T addProduct(Product product) {
            products++;
            for (Map.Entry<String, String> e : product.build().entrySet())
                params.put("&pr" + products + e.getKey(), e.getValue());
            return (T) this;
        }

        public T setProductAction(ProductAction action) {
            params.putAll(action.build());
            return (T) this;
        }

        public Map<String, String> build() {
            return new HashMap<>(params);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            put("&t", "screenview");
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            put("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            return put("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return put("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return put("&el", label);
        }
    }
}
