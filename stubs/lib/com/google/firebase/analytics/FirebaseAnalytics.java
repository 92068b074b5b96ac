// Stand-in for Firebase Analytics (com.google.firebase.analytics), used here without Google's
// servers: events and user properties are written to the device log (tag "FirebaseAnalytics").
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static volatile FirebaseAnalytics instance;

    private final Map<String, String> userProperties = new TreeMap<>();
    private String userId;

    private FirebaseAnalytics() {
    }

    /**
     * The context is ignored in this stub, while Firebase uses it to set up its own service.
     */
    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) instance = new FirebaseAnalytics();
            }
        }
        return instance;
    }

    /**
     * Every name and parameter is logged as given, while Firebase checks event names (for example
     * their length and characters) and drops events that fail the check.
     */
    public synchronized void logEvent(String name, Bundle params) {
        Log.i(TAG, "event " + name + " " + describe(params) + " user=" + userId + " properties=" + userProperties);
    }

    /** A null value removes the property. */
    public synchronized void setUserProperty(String name, String value) {
        // Any name and value length is kept here, while Firebase limits the length of user
        // property names and values.
        if (value == null) userProperties.remove(name);
        else userProperties.put(name, value);
    }

    public synchronized void setUserId(String id) {
        userId = id;
    }

    private static String describe(Bundle bundle) {
        if (bundle == null) return "{}";
        StringBuilder text = new StringBuilder("{");
        for (String key : new java.util.TreeSet<>(bundle.keySet())) {
            if (text.length() > 1) text.append(", ");
            Object value = bundle.get(key);
            if (value instanceof Object[]) {
                StringBuilder items = new StringBuilder("[");
                for (Object item : (Object[]) value) {
                    if (items.length() > 1) items.append(", ");
                    items.append(item instanceof Bundle ? describe((Bundle) item) : String.valueOf(item));
                }
                value = items.append(']');
            } else if (value instanceof Bundle) {
                value = describe((Bundle) value);
            }
            text.append(key).append('=').append(value);
        }
        return text.append('}').toString();
    }

    public static final class Event {
        public static final String ADD_TO_CART = "add_to_cart";
        public static final String BEGIN_CHECKOUT = "begin_checkout";
        public static final String PURCHASE = "purchase";
        public static final String SCREEN_VIEW = "screen_view";
        public static final String SELECT_ITEM = "select_item";
        public static final String VIEW_ITEM = "view_item";

        private Event() {
        }
    }

    public static final class Param {
        public static final String AFFILIATION = "affiliation";
        public static final String COUPON = "coupon";
        public static final String CURRENCY = "currency";
        public static final String ITEMS = "items";
        public static final String ITEM_BRAND = "item_brand";
        public static final String ITEM_CATEGORY = "item_category";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_LIST_ID = "item_list_id";
        public static final String ITEM_LIST_NAME = "item_list_name";
        public static final String ITEM_NAME = "item_name";
        public static final String ITEM_VARIANT = "item_variant";
        public static final String LOCATION = "location";
        public static final String PRICE = "price";
        public static final String QUANTITY = "quantity";
        public static final String SCREEN_NAME = "screen_name";
        public static final String SHIPPING = "shipping";
        public static final String TAX = "tax";
        public static final String TRANSACTION_ID = "transaction_id";
        public static final String VALUE = "value";

        private Param() {
        }
    }
}
