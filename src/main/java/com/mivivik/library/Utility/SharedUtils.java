/*
 * Reads and writes app settings in one private SharedPreferences file, which every method opens
 * through getPreferences. Several flags return true exactly once and then persist a marker.
 * Addresses and arbitrary objects are stored as JSON strings, and the address and email entries
 * switch keys depending on whether User reports a login. Permissions uses the public first-request
 * prefix to build its per-permission keys.
 */
package com.mivivik.library.Utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.mivivik.library.Pages.Order.model.delivery.InvoiceAddress;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Singletons.User.User;
import com.google.gson.Gson;

import java.util.UUID;

public class SharedUtils {

    private final static String KEY_UUID = "KEY_UUID";
    private final static String KEY_SHOW_SPLASH = "KEY_SPLASH";
    private final static String KEY_SHOULD_CLEAR_CACHE = "KEY_SHOULD_CLEAR_CACHE";
    private final static String KEY_CART_PRODUCTS_QUANTITY = "KEY_CART_PRODUCTS_QUANTITY";
    private final static String GUEST_INVOICE_ADDRESS = "GUEST_INVOICE_ADDRESS";
    private final static String GUEST_EMAIL = "GUEST_EMAIL";
    private final static String MIVIVIK_VERSION = "MIVIVIK_VERSION";
    public final static String KEY_LAST_OPEN_TIMESTAMP = "KEY_LAST_OPEN_TIMESTAMP";
    public final static String KEY_FIRST_PERMISSION_REQUEST_PREFIX = "KEY_FIRST_PERMISSION_REQUEST_PREFIX_";
    private final static String KEY_USER_CARD = "KEY_CARD_";
    private final static String KEY_SHOW_NOTIFICATIONS = "KEY_SHOULD_SHOW_NOTIFY_";
    private static final String DELIVERY_ADDRESS_SUFFIX = "DELIVERY_ADDRESS";
    /**
     * Used only by readFromPrefs and saveToPrefs; the address methods use Rest's converter
     * instead.
     */
    private static final Gson gson = new Gson();

    /**
     * Opens the file on each call. Values written with apply are visible to later reads in the
     * same process immediately.
     */
    public static SharedPreferences getPreferences() {
        return Tools.getContext().getSharedPreferences("LinteriAppLibPrefs", Context.MODE_PRIVATE);
    }

    /**
     * An empty or missing value counts as unset: a random UUID is generated and stored, so later
     * calls return the same string.
     */
    public static String getUuid() {
        SharedPreferences pref = getPreferences();
        String uuid = pref.getString(KEY_UUID, "");
        if (uuid.equals("")) {
            uuid = UUID.randomUUID().toString();
            pref.edit().putString(KEY_UUID, uuid).apply();
        }

        return uuid;
    }

    /**
     * Used to check for splash screen showing
     * @return true if splash screen should show, false otherwise
     */
    public static boolean shouldShowSplashScreen() {
        SharedPreferences pref = getPreferences();
        // A missing value means the screen was never shown: the first call stores true and returns
        // true, and every later call returns false. The notify and cache flags below follow the
        // same pattern.
        boolean splashShowed = pref.getBoolean(KEY_SHOW_SPLASH, false);
        if (!splashShowed) {
            pref
                    .edit()
                    .putBoolean(KEY_SHOW_SPLASH, true)
                    .apply();

            return true;
        }
        return false;
    }

    /**
     * Used to check for notification screen showing
     * @return true if notification screen should show, false otherwise
     */
    public static boolean shouldShowNotifyScreen() {
        SharedPreferences pref = getPreferences();
        boolean showNotification = pref.getBoolean(KEY_SHOW_NOTIFICATIONS, false);
        if (!showNotification) {
            pref
                    .edit()
                    .putBoolean(KEY_SHOW_NOTIFICATIONS, true)
                    .apply();

            return true;
        }
        return false;
    }

    /**
     * Used to check for clearing cached data
     * @return true once, to meant to trigger cache clearing on first app start
     */
    public static boolean shouldClearCache() {
        SharedPreferences pref = getPreferences();
        boolean splashShowed = pref.getBoolean(KEY_SHOULD_CLEAR_CACHE, false);
        if (!splashShowed) {
            pref
                    .edit()
                    .putBoolean(KEY_SHOULD_CLEAR_CACHE, true)
                    .apply();

            return true;
        }
        return false;
    }

    /**
     * Used to get quantity of products in cart
     * @return quantity of products in cart
     */
    public static int getCartProductsQuantity() {
        return getPreferences().getInt(KEY_CART_PRODUCTS_QUANTITY, 0);
    }

    /**
     * Used to set quantity of products in cart
     * @param quantity quantity to set
     */
    public static void setCartProductsQuantity(int quantity) {
        getPreferences().edit().putInt(KEY_CART_PRODUCTS_QUANTITY, quantity).apply();
    }

    /**
     * A logged-in user's address is stored under the login string itself, and a guest's under a
     * fixed key; for example, login X reads key X. With nothing stored, the empty string is passed
     * to the converter.
     */
    public static InvoiceAddress getBillingAddress() {
        String prefVal =
                User.getInstance().isLoggedIn() ?
                        getPreferences().getString(User.getInstance().getLogin(), "") :
                        getPreferences().getString(GUEST_INVOICE_ADDRESS, "");
        return Rest.getGson().fromJson(prefVal, InvoiceAddress.class);
    }

    /**
     * Writes to the same key that getBillingAddress reads for the current login state, so a change
     * of login state switches which address is seen.
     */
    public static void setBillingAddress(InvoiceAddress address) {
        if (User.getInstance().isLoggedIn()) {
            getPreferences().edit().putString(User.getInstance().getLogin(), Rest.getGson().toJson(address)).apply();
        } else {
            getPreferences().edit().putString(GUEST_INVOICE_ADDRESS, Rest.getGson().toJson(address)).apply();
        }
    }

    /**
     * The key is the login with DELIVERY_ADDRESS appended, or the bare suffix for guests, so login
     * X reads XDELIVERY_ADDRESS.
     */
    public static InvoiceAddress getDeliveryAddress() {
        String prefVal =
                User.getInstance().isLoggedIn() ?
                        getPreferences().getString(User.getInstance().getLogin() + DELIVERY_ADDRESS_SUFFIX, "") :
                        getPreferences().getString(DELIVERY_ADDRESS_SUFFIX, "");
        return Rest.getGson().fromJson(prefVal, InvoiceAddress.class);
    }

    public static void setDeliveryAddress(InvoiceAddress address) {
        if (User.getInstance().isLoggedIn()) {
            getPreferences().edit().putString(
                    User.getInstance().getLogin() + DELIVERY_ADDRESS_SUFFIX, Rest.getGson().toJson(address)
            ).apply();
        } else {
            getPreferences().edit().putString(DELIVERY_ADDRESS_SUFFIX, Rest.getGson().toJson(address)).apply();
        }
    }

    /**
     * Logged-in users get their login; guests get the stored guest email, or an empty string if
     * none is stored.
     */
    public static String getUserEmail() {
        if (User.getInstance().isLoggedIn()) {
            return User.getInstance().getLogin();
        } else {
            return getPreferences().getString(GUEST_EMAIL, "");
        }
    }

    /**
     * Ignored while logged in, because getUserEmail then returns the login instead.
     */
    public static void setGuestEmail(String email) {
        if (!User.getInstance().isLoggedIn()) {
            getPreferences().edit().putString(GUEST_EMAIL, email).apply();
        }
    }

    public static int getMiviVikVersion() {
        // -1 means no value has been stored.
        return getPreferences().getInt(MIVIVIK_VERSION, -1);
    }

    public static void setMiviVikVersion(int mivivikVersion) {
        getPreferences().edit().putInt(MIVIVIK_VERSION, mivivikVersion).apply();
    }

    public static long getLastOpenTimestamp() {
        // 0 means no open has been recorded.
        return getPreferences().getLong(KEY_LAST_OPEN_TIMESTAMP, 0);
    }

    public static void setLastOpenTimestamp(long timestamp) {
        getPreferences().edit().putLong(KEY_LAST_OPEN_TIMESTAMP, timestamp).apply();
    }

    /**
     * This constant is separate from the stored flag: getIsDraftOn reads the preference key of the
     * same name, not this value.
     */
    public static final boolean IS_DRAFT_ON = false;

    public static boolean getIsDraftOn() {
        return getPreferences().getBoolean("IS_DRAFT_ON", false);
    }

    public static void setIsDraftOn(boolean value) {
        getPreferences().edit().putBoolean("IS_DRAFT_ON", value).apply();
    }

    /**
     * A missing key passes null to Gson, which then returns null.
     */
    public static <T> T readFromPrefs(String key, Class<T> classOfT) {
        String str = getPreferences().getString(key, null);
        return gson.fromJson(str, classOfT);
    }

    /**
     * A null value writes nothing, so any earlier entry stays in place.
     */
    public static <T> void saveToPrefs(String key, T value) {
        if (value == null)
            return;

        String str = gson.toJson(value);
        getPreferences().edit().putString(key, str).apply();
    }
}
