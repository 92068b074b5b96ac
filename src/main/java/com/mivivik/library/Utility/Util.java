/*
 * Static helpers used across the app: null-or-empty checks, defaults, number and date formatting,
 * Base64 text, Polish ordering, accent stripping and lookups through the context held by IM.
 * Number formatting follows the default locale, and end-of-day math follows the device's time
 * zone.
 */
package com.mivivik.library.Utility;

import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Base64;

import androidx.core.content.ContextCompat;

import com.inverce.mod.core.IM;

import java.nio.charset.StandardCharsets;
import java.text.Collator;
import java.text.Normalizer;
import java.util.Calendar;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class Util {
    /**
     * Indent per category level in dp; converted to pixels with the screen density.
     */
    private static final int CATEGORY_INDENT_DP = 16;

    public static boolean nullOrEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    public static boolean nullOrEmpty(Collection<?> value) {
        return value == null || value.isEmpty();
    }

    public static boolean nullOrEmpty(Map<?, ?> value) {
        return value == null || value.isEmpty();
    }

    public static boolean nullOrEmpty(Object[] value) {
        return value == null || value.length == 0;
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(IM.context(), colorRes);
    }

    /** The app's locale: the default one, which the application sets from its country at start. */
    public static Locale locale() {
        return Locale.getDefault();
    }

    public static boolean isApi(int level) {
        return Build.VERSION.SDK_INT >= level;
    }

    public static <T> T defaultVal(T value, T defaultValue) {
        return value != null ? value : defaultValue;
    }

    @SafeVarargs
    public static <T> T firstNonNull(T... values) {
        // The first non-null in argument order; null when every value is null or none are given.
        for (T value : values) if (value != null) return value;
        return null;
    }

    public static boolean safeEquals(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static String decimPlace(double value, int places) {
        // The format pattern is built from places, so decimPlace(2.456, 2) uses "%.2f" and gives
        // "2.46", or "2,46" in a locale with a decimal comma.
        return String.format(locale(), "%." + places + "f", value);
    }

    /** Last millisecond of the (local) day of the given time. */
    public static long toEndOfDay(long timeMillis) {
        // Uses the default time zone, so the day is the device's local day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTimeInMillis();
    }

    /** The same for a Unix time in seconds. */
    public static long toEndOfDay(int unixSeconds) {
        // Multiplying by 1000L happens in long arithmetic, so times past about 2.1 million seconds
        // do not overflow int.
        return toEndOfDay(unixSeconds * 1000L);
    }

    public static boolean checkRange(int index, Collection<?> collection) {
        // A null collection counts as out of range for any index.
        return collection != null && index >= 0 && index < collection.size();
    }

    public static String toBase64(String value) {
        // NO_WRAP keeps the result on one line; "ab" encodes as "YWI=".
        return value == null ? null : Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String fromBase64(String value) {
        // Text that is not valid Base64 makes decode throw IllegalArgumentException.
        return value == null ? null : new String(Base64.decode(value, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    /** Orders texts by Polish alphabet rules (ą after a, ł after l ...). */
    public static int comparePolish(String a, String b) {
        // Null texts compare as empty, so they sort before any non-empty text.
        return Collator.getInstance(new Locale("pl", "PL")).compare(defaultVal(a, ""), defaultVal(b, ""));
    }

    /** Strips diacritics: "żółć" gives "zolc" (ł has no decomposition and stays). */
    public static String deAccent(String value) {
        // NFD splits each letter from its combining marks, which \p{M} then removes.
        return Normalizer.normalize(value, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }

    /** Left padding in pixels for a category on the given tree level. */
    public static int calculateIndentationForCategory(int level) {
        // Level 2 at density 2.0 gives 2 × 16 × 2 = 64 px; level 0 gives no indent.
        return Math.round(level * CATEGORY_INDENT_DP * IM.resources().getDisplayMetrics().density);
    }

    public static String getAppVersion() {
        try {
            return IM.context().getPackageManager().getPackageInfo(IM.context().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Reached only if the app's own package cannot be found.
            return "unknown";
        }
    }
}
