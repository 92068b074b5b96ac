/*
 * Gathers static helpers used across the app: access to the current context, activity and
 * application, list filtering and comparison, a lazily built shared image disk cache, price,
 * number and date formatting, week-relative date checks, touch-listener combinators and map
 * distance math. init must run first to store the application reference and the debug flag that
 * getApp and isDebug read back. Helpers that touch resources, the clipboard or settings reach the
 * context through IM at call time. Shared state is limited to a few static fields: the disk cache
 * instance, the reporter, and the last-call timestamp kept by isActiveAlready.
 */
package com.mivivik.library.Utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mivivik.library.AppConfig;
import com.mivivik.library.AppLibApplication;
import com.mivivik.library.AppLibMainActivity;
import com.mivivik.library.BuildConfig;
import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Events.ReportActionListener;
import com.mivivik.library.Pages.ShopMap.dialogs.NoGpsDialog;
import com.mivivik.library.R;
import com.mivivik.library.Singletons.Favourites.Favourites;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.im.linq.Where;
import com.mivivik.library.Utility.internal.SaveClosableLruDiskCache;
import com.inverce.mod.core.IM;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import org.json.JSONObject;

public class Tools {
    /**
     * Shared generator seeded with the clock at class load, so its sequence differs between runs.
     */
    final public static Random random = new Random(System .currentTimeMillis());
    private static boolean debug;
    private static AppLibApplication app;

    /**
     * Stores the application and debug flag in static fields; until this runs, getApp returns null
     * and isDebug returns false.
     */
    public static void init(AppLibApplication applicationRef, boolean debugMode){
        app = applicationRef;
        debug = debugMode;
    }

    public static Context getContext() {
        return IM.context();
    }

    /**
     * True only when the current context is the main activity and that activity reports itself
     * resumed; any other context type gives false.
     */
    public static boolean isActivityResumed(){
        return getContext() instanceof AppLibMainActivity &&
                ((AppLibMainActivity)getContext()).isXResumed();
    }

    public static AppLibApplication getApp() {
        return app;
    }

    public static Activity getActivity() {
        return IM.activity();
    }

    /**
     * Returns the current activity cast to AppLibMainActivity, or null when it is null or of
     * another type.
     */
    public static AppLibMainActivity getAppLibActivity(){
        Activity ask = getActivity();

        return ask instanceof AppLibMainActivity ? ((AppLibMainActivity) ask) : null;
    }

    /**
     * Reads versionName of this app's own package; the "unknown" fallback covers
     * NameNotFoundException only.
     */
    public static String appVersion() {
        try {
            return IM.context().getPackageManager().getPackageInfo(IM.context().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "unknown";
        }
    }

    public static class Collection {
        /**
         * Collects the matching items into a separate list first and then calls removeAll, so the
         * input is not changed while it is being iterated. The input list itself is modified and
         * returned, so it must be mutable.
         */
        public static <T> List<T> remove(List<T> collection, Where<T> selector) {
            List<T> result = new ArrayList<>();
            for (T object : collection)
                if (selector.select(object))
                    result.add(object);
            collection.removeAll(result);
            return collection;
        }

        /**
         * Unlike remove, leaves the input untouched and returns a new list of the accepted items
         * in their original order.
         */
        public static <T> List<T> select(List<T> collection, Where<T> selector) {
            List<T> result = new ArrayList<>();
            for (T object : collection)
                if (selector.select(object))
                    result.add(object);
            return result;
        }

        /**
         * Expects a non-null list; an empty list yields null.
         */
        public static <T> T firstOrNull(List<T> collection) {
            return  collection.size() > 0 ? (T)collection.get(0) : null;
        }

        /**
         * Compares the lists as multisets: same elements, same counts, any order. Example: [1,2,2]
         * against [2,1,2] is true, while [1,1,2] against [1,2,2] is false because the second 2
         * finds no match left in the copy.
         */
        public static <T> boolean areListEqual(List<T> a, List<T> b){
            if (a == null && b == null)
                return true;
            if (a == null || b == null)
                return false;
            if (a == b)
                return true;

            int sizeA = a.size(), sizeB = b.size();
            if (a.isEmpty() && b.isEmpty())
                return true;
            if (sizeA != sizeB)
                return false;

            ArrayList c = new ArrayList(a);
            // Sizes are already equal here. Each element of b removes one matching element (by
            // equals()) from the copy of a, so repeated elements must occur equally often. Order
            // is not compared.
            for (Object o : b)
                if (!c.remove(o))
                    return false;
            return c.isEmpty();
        }
    }

    public static class Debug {
        /**
         * For each id, binds an action through ActionBindHelper rooted at view; when that action
         * is performed it navigates to page 36.
         */
        public static void addNavigateToPageUnderConstruction(final View view, int... ids) {
            for (int id : ids) {
                ActionBindHelper.create().withRoot(view).bind(new IAction() {
                    @Override
                    protected void performAction(View view, ActionWrapper actionData) {
                        NavigationRequest.toPage(36).go();
                    }
                }, id, null);
            }
        }
    }

    public static class Json {
        /**
         * Returns null when the key is absent or when its value reads as the text "null". Through
         * org.json's optString, a JSON null also comes back as that text, so both cases map to
         * null.
         */
        public static String getStringOrNull(String key, JSONObject jsonObject) {
            if (!jsonObject.has(key))
                return null;
            String value = jsonObject.optString(key, null);
            if (value.equals("null"))
                return null;
            return value;
        }
    }

    public static Favourites getFavourites() {
        return Favourites.getInstance();
    }

    /**
     * Null, empty and whitespace-only strings all return true, because trim strips leading and
     * trailing characters up to space before the emptiness test.
     */
    public static boolean isEmptyOrWhitespace(String data) {
        if (data != null)
            data = data.trim();
        return TextUtils.isEmpty(data);
    }

    /**
     * Opens the system details screen for this app's package, where the user can change its
     * permissions.
     */
    public static void goToAndroidAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + getContext().getApplicationContext().getPackageName()));
        // Starting an activity from the application context rather than from an activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().getApplicationContext().startActivity(intent);
    }

    public static class Cache {

        /**
         * Names each cached file by the decimal hashCode of the image URI, so the same URI always
         * maps to the same file name. That name can be negative, as in "-1234".
         */
        static private FileNameGenerator fileNameGenerator = new FileNameGenerator() {
            @Override
            public String generate(String imageUri) {
                int hash = imageUri.hashCode();
                return String.valueOf(hash);
            }
        };
        static private DiskCache diskCache;

        /**
         * Builds the shared disk cache on first use and returns the same instance afterwards. It
         * first tries the LRU cache in the individual cache directory, with the reserve directory
         * as backup, passing 100 * 1024 * 1024 (104,857,600) and 200 as its last two arguments. If
         * that constructor throws IOException, it falls back to an unlimited cache in the general
         * cache directory with the same backup and name generator.
         */
        public static DiskCache globalDiskCache(){
            if (diskCache == null) {
                FileNameGenerator nameGenerator = getFileNameGenerator();
                File current = StorageUtils.getIndividualCacheDirectory(IM.context());
                File backup = createReserveDiskCacheDir(IM.context());
                try {
                    diskCache = new SaveClosableLruDiskCache(
                            current,
                            backup,
                            nameGenerator,
                            100 * 1024 * 1024, 200);
                } catch (IOException e) {
                    diskCache = new UnlimitedDiskCache(
                            StorageUtils.getCacheDirectory(IM.context()),
                            backup,
                            getFileNameGenerator());
                }
            }
            return diskCache;
        }

        /**
         * Returns the "uil-images" folder inside the cache directory when it already exists or
         * mkdir succeeds; otherwise it returns the cache directory itself.
         */
        private static File createReserveDiskCacheDir(Context context) {
            File cacheDir = StorageUtils.getCacheDirectory(context, false);
            File individualDir = new File(cacheDir, "uil-images");
            if (individualDir.exists() || individualDir.mkdir()) {
                cacheDir = individualDir;
            }
            return cacheDir;
        }

        /**
         * True only if the cache holds a file for uri and that file was modified less than
         * maxDeltaMs ago. Example: with maxDeltaMs = Metric.H (3,600,000), a file written 90
         * minutes earlier gives a delta of 5,400,000 and returns false.
         */
        public static boolean available(String uri, long maxDeltaMs){
            File file = globalDiskCache().get(uri);
            if (file != null && file.exists()){
                long delta = System.currentTimeMillis() - file.lastModified();
                if (delta < maxDeltaMs)
                    return true;
            }
            return false;
        }

        public static FileNameGenerator getFileNameGenerator(){
            return fileNameGenerator;
        }

        /**
         * Goes through globalDiskCache, so clearing also creates the cache if it does not exist
         * yet.
         */
        public static void clearCache() {
            globalDiskCache().clear();

        }
    }

    public static LayoutInflater getInflater() {
        return IM.inflater();
    }


    public static User getUser() {
        return User.getInstance();

    }

    public static boolean isDebug() {
        return debug;
    }

    /**
     * Compares threads by identity; true only on the thread that owns the main looper.
     */
    public static boolean isOnUiThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * Lowercases the whole string in the default locale, then uppercases the first character.
     * Example: "hELLO wORLD" gives "Hello world". Null or empty input gives "".
     */
    public static String capitalize(String line) {
        if(line == null || line.isEmpty()) { return ""; }
        String s = line.toLowerCase();
        return (s.length() > 1)?Character.toUpperCase(s.charAt(0)) + s.substring(1):(s.length() == 1)?""+Character.toUpperCase(s.charAt(0)):"";
    }

    public static class Android {

        /**
         * Puts text on the system clipboard as plain text with an empty label, replacing the
         * current primary clip.
         */
        public static void copyTextToClipboard(String text) {
            ClipboardManager clipboard = (ClipboardManager) Tools.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("", text);
            clipboard.setPrimaryClip(clip);
        }
    }

    /**
     * Adds iNrRead to a running total but saturates: if the sum would pass Integer.MAX_VALUE it
     * returns -1, and a negative total stays unchanged on later calls. Example: a total of
     * 2,147,483,000 plus 4,096 exceeds the limit and gives -1.
     */
    protected static int calcNewNrReadSize(int iNrRead, int iCurrentSize) {
        if(iCurrentSize < 0)
            return (iCurrentSize);
        if(iCurrentSize> (Integer.MAX_VALUE-iNrRead))
            return (-1);
        return (iCurrentSize+iNrRead);
    }

    /**
     * Copies until read returns -1, then flushes; neither stream is closed here. Returns the
     * number of bytes copied, or -1 once the total no longer fits in an int.
     */
    public static int copy(InputStream inStr, OutputStream out) throws IOException {

        byte[] buffer = new byte[4096];
        int count = 0;
        int n = 0;
        while ((n = inStr.read(buffer)) >= 0) {
            out.write(buffer, 0, n);
            count = calcNewNrReadSize(n, count);
        }
        out.flush();

        return (count);
    }

    /**
     * Static listener shared app-wide; it stays null until setReporter is called.
     */
    public static ReportActionListener reporter;
    public static void setReporter(ReportActionListener listener) {
        reporter = listener;
    }

    public static ReportActionListener getReporter() {
        return reporter;
    }

    /**
     * Time units are in milliseconds and size units in bytes, all as int. Example: D = 24 * 60 *
     * 60 * 1000 = 86,400,000 and GB = 1,073,741,824, both still below Integer.MAX_VALUE.
     */
    public static class Metric {
        public final static int B = 1;
        public final static int MS = 1;
        public final static int S = 1000 * MS;
        public final static int M = 60 * S;
        public final static int H = 60 * M;
        public final static int D = 24 * H;

        public final static int KB = 1024 * B;
        public final static int MB = 1024 * KB;
        public final static int GB = 1024 * MB;
    }

    /**
     * Strips one trailing "]" and then one leading "[", and only at the string's ends. Example:
     * "[1,2]" gives "1,2", and "a[b]" gives "a[b". Null input throws.
     */
    public static String removeSquareBracketFromString(String value){
        return value.replaceAll("]$","").replaceAll("^\\[","");
    }

    /**
     * Formats with US symbols, then swaps the separators. Commas become spaces first, and only
     * then does the dot become a comma; in the other order the new decimal comma would turn into a
     * space too. Example: 1234.5 becomes "1,234.50 zł", then "1 234.50 zł", then "1 234,50 zł". On
     * any formatting error it logs and returns "".
     */
    public static String asPrice(double nettoPrice) {
        Formatter fmt = null;
        try {
            StringBuilder out = new StringBuilder();
            fmt = new Formatter(out, Locale.US);
            fmt.format("%,.2f zł", nettoPrice);
            return out.toString().replace(",", " ").replace(".", ",");
        } catch (Exception e) {
            Log.e("price format", e.toString());
        } finally {
            if (fmt != null)
                fmt.close();
        }
        return "";
    }

    /**
     * Same conversion as asPrice(double) but without the currency; the format keeps a trailing
     * space, so 1234.5 gives "1 234,50 ".
     */
    public static String asPriceWithoutCurrency(double nettoPrice) {
        Formatter fmt = null;
        try {
            StringBuilder out = new StringBuilder();
            fmt = new Formatter(out, Locale.US);
            fmt.format("%,.2f ", nettoPrice);
            return out.toString().replace(",", " ").replace(".", ",");
        } catch (Exception e) {
            Log.e("price format", e.toString());
        } finally {
            if (fmt != null)
                fmt.close();
        }
        return "";
    }

    /**
     * Integer prices get no decimals or grouping: 1500 gives "1500 zł".
     */
    public static String asPrice(int nettoPrice) {
        return nettoPrice + " zł";

    }

    /**
     * Scales by 10 to the power decimalPlace, rounds half up with Math.round, and scales back.
     * Example: d = 2.346 with decimalPlace = 2 gives 234.6, which rounds to 235, then 2.35. A
     * negative decimalPlace throws IllegalArgumentException.
     */
    public static double roundPrice(double d, int decimalPlace) {
        if (decimalPlace < 0) throw new IllegalArgumentException();
        double factor = (long) Math.pow(10, decimalPlace);
        return Math.round(d * factor) / factor;
    }

    /**
     * Uses the default locale's symbols but forces a comma as the decimal separator. Example:
     * format "0.00" with 3.5f gives "3,50".
     */
    public static String decimalFormat(String format, float value){
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
        symbols.setDecimalSeparator(',');
        DecimalFormat fmt = new DecimalFormat(format, symbols);
        return fmt.format(value);
    }

    /**
     * Reformats a server date string between the AppConfig.Server formats; unparseable input comes
     * back unchanged through convertDate.
     */
    public static String convertDateDefault(String dateToConvert) {
        return convertDate(dateToConvert, AppConfig.Server.DATE_IN_FORMAT, AppConfig.Server.DATE_OUT_FORMAT);
    }

    /**
     * Both inputs are in seconds and are multiplied by 1000 into milliseconds; a value of 0 means
     * that bound is not set. The result is true when exactly one bound is set and now is on its
     * right side (from <= now, or now <= till). It is also true when both are set and now lies in
     * [from, till], inclusive at both ends. Both zero gives false. Null arguments throw on
     * unboxing.
     */
    public static boolean isDateFromAndEndValid(Long validFrom, Long validTill) {

        Date dateFrom = new Date(validFrom * 1000);
        Date dateEnd = new Date(validTill * 1000);
        Date today = new Date();

        // Case one: only the start is set, and it has been reached.
        boolean isFromValid = today.after(dateFrom) || today.compareTo(dateFrom) == 0;
        if (validFrom == 0)
            isFromValid = false;

        boolean isEndValid = validTill == 0;
        boolean isValidPartialCorrect = isFromValid && isEndValid;

        // Case two: only the end is set, and it has not passed.
        isEndValid = today.before(dateEnd) || today.compareTo(dateEnd) == 0;
        if (validTill == 0)
            isEndValid = false;
        isFromValid = validFrom == 0;

        boolean isPartialCorrect = isFromValid && isEndValid;
        // Case three: both bounds are set and now lies between them.
        isFromValid = today.after(dateFrom) || today.compareTo(dateFrom) == 0;
        if (validFrom == 0)
            isFromValid = false;

        isEndValid = today.before(dateEnd) || today.compareTo(dateEnd) == 0;
        if (validTill == 0)
            isEndValid = false;

        boolean isDateCorrect = isFromValid && isEndValid;
        return isValidPartialCorrect || isPartialCorrect || isDateCorrect;
    }

    /**
     * Formats epoch milliseconds with the given formatter, using that formatter's own time zone
     * and locale.
     */
    public static String convertDate(long inputDate, SimpleDateFormat format) {
        Date convertedDate = new Date(inputDate);
        return format.format(convertedDate);
    }

    /**
     * Creates a new formatter on each call, with the locale from BuildConfig.COUNTRY, in the
     * default time zone.
     */
    public static String convertDate(long inputDate, String format) {
        return new SimpleDateFormat(format, new Locale(BuildConfig.COUNTRY.getLocale())).format(new Date(inputDate));
    }

    /**
     * Compares only the MONTH field in the default time zone, so the same month in different years
     * also counts as equal.
     */
    public static boolean isSameMonthInTwoDates(long dateFrom, long dateTo) {

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(new Date(dateFrom));
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(new Date(dateTo));

        return cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
    }

    /**
     * Parses both strings as "yyyy-MM-dd" through convertStringDateToLong. Null or unparseable
     * strings become 0, so the epoch's month is compared in their place.
     */
    public static boolean isSameMonthInTwoDates(String dateFromHolder, String dateToHolder) {

        long dateFrom = convertStringDateToLong(dateFromHolder);
        long dateTo = convertStringDateToLong(dateToHolder);

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(new Date(dateFrom));
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(new Date(dateTo));

        return cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
    }

    /**
     * Same as the other overloads but with an explicit locale; the time zone is the default.
     */
    public static String convertDate(long inputDate, String format, Locale locale) {
        return new SimpleDateFormat(format, locale).format(new Date(inputDate));
    }

    /**
     * Formats in the default locale and prepends prefixText with no separator.
     */
    public static String convertDateWithPrefixText(long inputDate, String format, String prefixText) {
        Date date = new Date(inputDate);
        return prefixText + new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    public static String convertDateReverse(String dateToConvert) {
        return convertDate(dateToConvert, AppConfig.Server.DATE_IN_FORMAT, AppConfig.Server.DATE_OUT_REVERSE_FORMAT);
    }

    public static String convertDateDelivery(String dateToConvert) {
        return convertDate(dateToConvert, AppConfig.Server.DATE_IN_2_FORMAT, AppConfig.Server.DATE_OUT_DELIVERY_FORMAT);
    }

    /**
     * Builds a delivery range from deliveryDateFrom to deliveryDateHolder. An empty holder gives
     * just the formatted start date. When both dates fall in the same month (the year is not
     * compared), the start is printed without its month so the month appears once. Otherwise both
     * are printed in full, joined by " - ".
     */
    public static String getDeliveryDateDD_DD_MMMM(String deliveryDateHolder, String deliveryDateFrom) {

        if (deliveryDateHolder != null && deliveryDateHolder.isEmpty())
            return convertDateDelivery(deliveryDateFrom);

        if (isSameMonthInTwoDates(deliveryDateHolder, deliveryDateFrom))
            return convertDateDeliveryWithOutMonth(deliveryDateFrom) + " - " + convertDateDelivery(deliveryDateHolder);
        else
            return convertDateDelivery(deliveryDateFrom) + " - " + convertDateDelivery(deliveryDateHolder);
    }

    public static String convertDateDeliveryWithOutMonth(String dateToConvert) {
        return convertDate(dateToConvert, AppConfig.Server.DATE_IN_2_FORMAT, AppConfig.Server.DATE_OUT_DELIVERY_FORMAT_WITHOUT_MONTH);
    }

    public static long convertStringDateToLong(String stringDate) {
        DateFormat form = new SimpleDateFormat("yyyy-MM-dd");
        if (stringDate == null)
            return 0;
        try {
            Date date = form.parse(stringDate);
            // Local midnight of the parsed day in the default time zone; returns 0 on
            // ParseException or null input.
            return date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String convertDateReverseReprise(String dateToConvert) {
        return convertDate(dateToConvert, AppConfig.Server.DATE_IN_4_FORMAT, AppConfig.Server.DATE_OUT_REVERSE_FORMAT);
    }

    /**
     * Returns the parsed time in milliseconds, or -1 for null or unparseable input. Note that -1
     * is also a valid time, one millisecond before the epoch.
     */
    public static long parseDate(String stringDate, SimpleDateFormat inputFormat) {
        try {
            Date date = inputFormat.parse(stringDate);
            return date.getTime();
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Any exception from parsing or formatting, including one caused by null data, returns data as
     * given, so callers get the raw text instead of an error.
     */
    private static String convertDate(String data, SimpleDateFormat inputFormat, SimpleDateFormat outputFormat) {
        String result;
        Date date;
        try {
            date = inputFormat.parse(data);
            result = outputFormat.format(date);
        } catch (Exception ignore) {
            return data;
        }

        return result;
    }

    /**
     * Subtracts the remainder modulo one day (86,400,000 ms) from the current epoch time, which
     * gives midnight UTC of the current UTC day, not local midnight. Example: 90,000,000 ms gives
     * 90,000,000 - 3,600,000 = 86,400,000.
     */
    public static long today(){
        long millis = System.currentTimeMillis();
        long millisFromStartDay = millis % (24 * 60 * 60 * 1000);
        return millis - millisFromStartDay;
    }


    /**
     * Dismisses a non-null dialog. If dismiss throws, the dialog is made cancelable by the back
     * key and by outside touch so the user can still close it, and the error is logged.
     */
    public static void cancel(Dialog pDialog) {
        try {
            if (pDialog != null) {
                pDialog.dismiss();
            }
        } catch (Exception e) {
            pDialog.setCancelable(true);
            pDialog.setCanceledOnTouchOutside(true);
            Log.ex(e);
        }
    }

    /**
     * True only for a non-null list with 0 <= index < size.
     */
    public static boolean withinBound(List<?> list, int index) {
        return list != null && index >= 0 && index < list.size();
    }

    /**
     * Returns -1 for null or unparseable text, so a parsed value of -1 cannot be told apart from a
     * failure.
     */
    public static long toLong(String data) {
        try {
            return Long.parseLong(data);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Returns 0 for null or unparseable text.
     */
    public static double toDouble(String data) {
        try {
            return Double.parseDouble(data);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Moves focus to the view with id clear_focus_activity, taking it away from whatever field
     * held it. Does nothing outside the main activity or when that view is absent.
     */
    public static void clearCurrentFocus() {
        Activity activity = IM.activity();
        if (activity instanceof AppLibMainActivity) {
            View view = activity.findViewById(R.id.clear_focus_activity);
            if (view != null) {
                view.requestFocus();
            }
        }
    }

    public static void setBackground(View v, Drawable background) {
        v.setBackground(background);
    }

    /**
     * Resource lookups run against whatever context getContext returns at call time.
     */
    public static class Res {
        public static String string(int resId, Object... format) {
            return Tools.getContext().getResources().getString(resId, format);
        }

        public static String string(int resId) {
            return Tools.getContext().getResources().getString(resId);
        }

        /**
         * quantity selects the plural form, and format fills its placeholders.
         */
        public static String plural(int resId, int quantity, Object... format) {
            return Tools.getContext().getResources().getQuantityString(resId, quantity, format);
        }

        public static String[] stringArray(int resId) {
            return Tools.getContext().getResources().getStringArray(resId);
        }

        /**
         * Uses the theme-less getColor and getDrawable overloads, so these resources are resolved
         * without a theme.
         */
        public static int color(int resId) {
            return Tools.getContext().getResources().getColor(resId);
        }

        public static Drawable drawable(int drawableRes) {
            return Tools.getContext().getResources().getDrawable(drawableRes);
        }
    }

    public static class MathEx {
        /**
         * Orders nulls after non-null strings; when a is null the result is 1, even if b is also
         * null.
         */
        public static int compare(String a, String b) {
            if (a == null) return 1;
            if (b == null) return -1;

            return a.compareTo(b);
        }

        /**
         * Returns the first non-zero comparison, for chaining tie-breakers. Example:
         * composeCompare(0, -3, 5) returns -3. All zeros, or no arguments, return 0.
         */
        public static int composeCompare(int... compares){
            for (int a : compares)
                if (a != 0) return a;
            return 0;
        }

        /**
         * Euclidean length, the square root of the sum of squares. Example: {3, 4} gives 5.
         */
        public static float vectorLength(float[] vec) {
            float sum = 0;
            for (float num : vec)
                sum += num * num;

            return (float) Math.sqrt(sum);
        }

        /**
         * Returns val when text is null or not a valid int.
         */
        public static Integer parseInt(String text, int val) {
            try {
                return Integer.parseInt(text);
            } catch (Exception e) {
                return val;
            }
        }

        /**
         * True when Integer.parseInt accepts the text; null, decimals and values outside the int
         * range give false.
         */
        public static boolean isInt(String text) {
            try {
                Integer.parseInt(text);
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * Bounds value to [min, max]; note that the argument order is min, max, value.
         */
        public static float clamp(float min, float max, float value) {
            return value < min ? min
                    : value > max ? max
                    : value;
        }

        public static int clamp(int min, int max, int value) {
            return value < min ? min
                    : value > max ? max
                    : value;
        }

        /**
         * Returns -1, 0 or 1; if either argument is NaN, neither test holds and the result is 1.
         */
        public static int compare(float a, float b) {
            return a < b ? -1
                    : a == b ? 0 : 1;
        }

        public static int compare(int a, int b) {
            return a < b ? -1
                    : a == b ? 0 : 1;
        }

        public static int compare(long a, long b) {
            return a < b ? -1
                    : a == b ? 0 : 1;
        }

        /**
         * Inclusive at both ends.
         */
        public static boolean within(float val, float min, float max) {
            return val >= min && val <= max;
        }

        public static boolean within(int val, int min, int max) {
            return val >= min && val <= max;
        }
    }

    public static class Misc {
        /**
         * Returns the left x for each view so that the views sit side by side with no gaps, with
         * their combined width centered in parent. The group is shifted left when its right edge
         * would pass overlapped's x. Example: parent width 400 and two views of width 50 give a
         * half-width of 50 and a centered start of 150. With overlapped at x = 300 the starts are
         * 150 and 200. With overlapped at x = 220 the gap is 30, so the starts become 120 and 170,
         * ending exactly at 220.
         */
        public static float[] calcualteXCenterHintWithoutOverlapping(View parent, View overlapped, View[] views) {
            int count = views.length;
            float[] ret = new float[count];
            float sumSize = 0, node = 0;
            for (View view : views)
                sumSize += view.getWidth();

            node = sumSize / 2;
            boolean closerToCenter = (parent.getWidth() / 2f) + node < overlapped.getX();
            if (closerToCenter) {
                ret[0] = (parent.getWidth() / 2f) - node;
            } else {
                float gap = (node + parent.getWidth() / 2f) - overlapped.getX();
                ret[0] = (parent.getWidth() / 2f) - node - gap;
            }

            // Each view starts where the previous one ends.
            for (int i = 1; i < ret.length; i++) {
                ret[i] = ret[i - 1] + views[i - 1].getWidth();
            }

            return ret;
        }
    }

    /**
     * Hides the view for null text; an empty string is still shown.
     */
    public static void ifNullElseGoneSingleLabel(String date, TextView view) {
        if (date == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(date);
        }
    }

    /**
     * Shows or hides the value view and its label together; viewLabel is used whenever view is
     * non-null, so it must be set too.
     */
    public static void setUpDataWithLabel(TextView view, TextView viewLabel, String viewData) {
        if (view == null) return;

        if (viewData == null) {
            view.setVisibility(View.GONE);
            viewLabel.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            viewLabel.setVisibility(View.VISIBLE);
            view.setText(viewData);
        }
    }

    /**
     * Null becomes the localized no_data text, not an empty string.
     */
    public static String emptyIfNull(String text) {
        return text == null ? getContext().getString(R.string.no_data) : text;
    }

    /**
     * No space before the parenthesis: ("Shops", 3) gives "Shops(3)".
     */
    public static String asTitleWithCount(String title, int count) {
        return title + "(" + count + ")";
    }

    /**
     * Replaces Romanian letters with plain ASCII ones, in upper and lower case, including both the
     * cedilla and comma-below forms of S and T. Null input throws.
     */
    public static String normalizeRomanianText(String in) {

        return in.replace("Ă", "A")
                .replace("ă", "a")
                .replace("Â", "A")
                .replace("â", "a")
                .replace("Ă", "A")
                .replace("Î", "I")
                .replace("î", "i")
                .replace("Ş", "S")
                .replace("ş", "s")
                .replace("Ș", "S")
                .replace("ș", "s")
                .replace("Ţ", "T")
                .replace("ţ", "t")
                .replace("Ț", "T")
                .replace("ț", "t");
    }

    /**
     * Returns the MD5 digest of the UTF-8 bytes as 32 lowercase hex digits, or "" if the algorithm
     * or the encoding is unavailable.
     */
    public static String md5(String data) {
        try {
            MessageDigest algorithm = MessageDigest.getInstance("MD5");
            byte[] digest = algorithm.digest(data.getBytes("UTF-8"));

            StringBuilder hexString = new StringBuilder(2 * digest.length);
            for (byte b : digest) {
                //Anything less than 16 starts with a zero.
                if ((b & 0xFF) < 0x10)
                    hexString.append("0");

                // Masking with 0xFF maps a negative byte into 0 to 255, so toHexString yields at
                // most two digits instead of a sign-extended int.
                hexString.append(Integer.toHexString(b & 0xFF));
            }

            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            Log.exs("UTILS", "No such algorithm", e);
        } catch (UnsupportedEncodingException e) {
            Log.exs("UTILS", "Unsupported encoding exception", e);
        }

        return "";
    }

    private static long lastInteractionTime = 0;

    /**
     * Debounces repeated taps: returns true when more than 500 ms have passed since the previous
     * call. The timestamp is updated on every call, even one that returns false, so a steady
     * stream of calls under 500 ms apart keeps returning false. The first call returns true
     * because the stored time starts at 0.
     */
    public static boolean isActiveAlready(){
        long currentInteractionTime = System.currentTimeMillis();
        boolean result = currentInteractionTime - lastInteractionTime > 500;
        lastInteractionTime = currentInteractionTime;
        return result;
    }

    public static class Text {

        /**
         * Replaces every existing filter on es with the list's filters, in order; a null list or a
         * null view leaves it unchanged.
         */
        public static void setInputFilters(EditText es, ArrayList<InputFilter> filters) {
            if(filters != null && es != null) {
                InputFilter[] arr = new InputFilter[filters.size()];
                // The copy happens in the loop's update step, so the loop body is empty.
                for (int i = 0; i < filters.size(); arr[i] = filters.get(i++)) ;
                es.setFilters(arr);
            }
        }

        /**
         * On API 24 and above, the overload that takes flags is used with legacy mode; older
         * devices use the one-argument call.
         */
        public static Spanned getHtmlText(String text) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return Html.fromHtml(text,Html.FROM_HTML_MODE_LEGACY);
            } else {
                return Html.fromHtml(text);
            }
        }
    }

    public static class MotionCallBacks {
        /**
         * Lets a scrollable child keep gestures from its parent: DOWN asks the parent to stop
         * intercepting, and UP lifts that request; other actions leave it as is. The event is also
         * passed to the view's own onTouchEvent. Returning false reports the event as not consumed
         * by this listener.
         */
        public static View.OnTouchListener nestedScroll() {
            return new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                            break;
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                    v.onTouchEvent(event);
                    return false;
                }
            };
        }

        /**
         * Calls the listeners in the given order and stops at the first one that returns true,
         * returning true; if none does, it returns false.
         */
        public static View.OnTouchListener multi(final View.OnTouchListener... listeners) {
            return new View.OnTouchListener() {
                View.OnTouchListener[] inner;
                {
                    inner = listeners;
                }
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    for (View.OnTouchListener listener : inner) {
                        if (listener.onTouch(v, event))
                            return true;
                    }

                    return false;
                }
            };
        }
    }

    public static class Time {
        /**
         * Converts epoch milliseconds to a Calendar in the default time zone and locale.
         */
        public static Calendar timestampToCalendar(long timeStamp) {
            Date date = new Date(timeStamp);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            formatter.setTimeZone(TimeZone.getDefault());
            formatter.format(date);
            Calendar ret = Calendar.getInstance();
            ret.setTime(date);
            return ret;
        }

        public static String getDayFromTimestamp(long timeStamp) {
            Calendar calendar = timestampToCalendar(timeStamp);
            return String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        }

        /**
         * Pads days below 10 with a leading zero: day 5 gives "05", and day 17 gives "17".
         */
        public static String getDayFromTimestampWithZero(long timeStamp) {
            Calendar calendar = timestampToCalendar(timeStamp);

            if (calendar.get(Calendar.DAY_OF_MONTH) < 10) {
                return "0" + String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
            } else {
                return String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
            }
        }


        /**
         * "MMM" gives the short month name in the default locale.
         */
        public static String getMonthFromTimestamp(long timeStamp) {
            Date date = new Date(timeStamp);
            SimpleDateFormat formatter = new SimpleDateFormat("MMM");
            formatter.setTimeZone(TimeZone.getDefault());
            String currentDate = formatter.format(date);
            return currentDate;
        }

        /**
         * Gives output such as "07.03" for 7 March, in the default locale and time zone.
         */
        public static String getMonthAndDayFromTimestamp(long timestamp) {
            Date date = new Date(timestamp);
            SimpleDateFormat formatter = new SimpleDateFormat("dd.MM");
            formatter.setTimeZone(TimeZone.getDefault());
            String currentDate = formatter.format(date);
            return currentDate;
        }

        public static String getDateFromTimestamp(long timestamp) {
            Date date = new Date(timestamp);
            SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy");
            formatter.setTimeZone(TimeZone.getDefault());
            return formatter.format(date);
        }

        /**
         * Both timestamps are read in the default time zone.
         */
        public static boolean areYearsSame(long timeStampFrom, long timeStampTo) {
            Calendar calFrom = timestampToCalendar(timeStampFrom);
            Calendar calTo = timestampToCalendar(timeStampTo);
            return calFrom.get(Calendar.YEAR) == calTo.get(Calendar.YEAR);
        }

        /**
         * Compares only the month field, so March of two different years also matches.
         */
        public static boolean areMonthsSame(long timeStampFrom, long timeStampTo) {
            Calendar calFrom = timestampToCalendar(timeStampFrom);
            Calendar calTo = timestampToCalendar(timeStampTo);
            return calFrom.get(Calendar.MONTH) == calTo.get(Calendar.MONTH);
        }

        /**
         * Week numbers follow the default locale's first day of week and its minimal days in the
         * first week, so the same date can get different numbers in different locales.
         */
        public static int getCurrentWeek() {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getDefault());
            return calendar.get(Calendar.WEEK_OF_YEAR);
        }

        public static int getCurrentYear() {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeZone(TimeZone.getDefault());
            return calendar.get(Calendar.YEAR);
        }

        private static int getTargetWeek(long timeStamp) {
            Date date = new Date(timeStamp);
            Calendar cal = Calendar.getInstance();
            cal.setTimeZone(TimeZone.getDefault());
            cal.setTime(date);
            return cal.get(Calendar.WEEK_OF_YEAR);
        }

        /**
         * Sets the date to 31 December of the current year (month 11 is December, since months are
         * zero-based) and returns the largest WEEK_OF_YEAR value that year can have.
         */
        private static int getNumberOfWeeksOfCurrentYear() {
            Calendar cal = Calendar.getInstance();
            cal.setTimeZone(TimeZone.getDefault());
            cal.set(cal.get(Calendar.YEAR), 11, 31); // last day of the current year
            return cal.getActualMaximum(Calendar.WEEK_OF_YEAR);
        }

        private static int getTargetYear(long timeStamp) {
            Date date = new Date(timeStamp);
            Calendar cal = Calendar.getInstance();
            cal.setTimeZone(TimeZone.getDefault());
            cal.setTime(date);
            return cal.get(Calendar.YEAR);
        }

        /**
         * True when the timestamp falls in an earlier week of the current year or in any earlier
         * year; the current week and later weeks give false.
         */
        public static boolean isDateInPrevious(long timestamp) {
            int currentWeek = getCurrentWeek();
            int currentYear = getCurrentYear();
            getNumberOfWeeksOfCurrentYear();
            int targetWeek = getTargetWeek(timestamp);
            int targetYear = getTargetYear(timestamp);

            if (currentYear == targetYear) {
                if (currentWeek > targetWeek)
                    return true;
                else
                    return false;
            } else if (currentYear > targetYear)
                return true;
            else
                return false;

        }

        /**
         * Matching week numbers alone are not enough; the years must match too, so week 10 of last
         * year gives false.
         */
        public static boolean isDateInCurrentWeek(long timestamp) {
            int currentWeek = getCurrentWeek();
            int currentYear = getCurrentYear();
            int targetWeek = getTargetWeek(timestamp);
            int targetYear = getTargetYear(timestamp);

            return currentWeek == targetWeek && currentYear == targetYear;
        }

        /**
         * Handles the year boundary by adding the weeks left in the current year to the target
         * week. Example: in a 52-week year with current week 52, week 1 of next year gives 1 + (52
         * - 52) = 1, so the result is true.
         */
        public static boolean isDateInNextWeek(long timestamp) {
            int currentWeek = getCurrentWeek();
            int currentYear = getCurrentYear();
            int targetWeek = getTargetWeek(timestamp);
            int targetYear = getTargetYear(timestamp);

            if (currentYear == targetYear) {
                return (currentWeek + 1) == targetWeek ? true : false;
            } else if ((currentYear + 1) == targetYear) {
                return ((targetWeek + (getNumberOfWeeksOfCurrentYear() - currentWeek)) == 1) ? true : false;
            }

            return false;
        }

        /**
         * Same as isDateInNextWeek but two weeks ahead. Example: with current week 51 of 52 and
         * target week 1 of next year, 1 + (52 - 51) = 2, so the result is true.
         */
        public static boolean isDateInNextWeek2(long timestamp) {
            int currentWeek = getCurrentWeek();
            int currentYear = getCurrentYear();
            int targetWeek = getTargetWeek(timestamp);
            int targetYear = getTargetYear(timestamp);

            if (currentYear == targetYear) {
                return (currentWeek + 2) == targetWeek ? true : false;
            } else if ((currentYear + 1) == targetYear) {
                return ((targetWeek + (getNumberOfWeeksOfCurrentYear() - currentWeek)) == 2) ? true : false;
            }

            return false;
        }

        /**
         * True for three or more weeks ahead. Within the year it uses the week difference; across
         * one year boundary it needs a counted distance above 2; any later year always counts.
         * Example: with current week 50 of 52 and target week 1 of next year, 1 + 2 = 3, so the
         * result is true.
         */
        public static boolean isDateInNextWeeks(long timestamp) {
            int currentWeek = getCurrentWeek();
            int currentYear = getCurrentYear();
            int targetWeek = getTargetWeek(timestamp);
            int targetYear = getTargetYear(timestamp);

            if (currentYear == targetYear) {
                return currentWeek + 3 <= targetWeek ? true : false;
            } else if ((currentYear + 1) == targetYear) {
                return ((targetWeek + (getNumberOfWeeksOfCurrentYear() - currentWeek)) > 2) ? true : false;
            } else if (currentYear + 1 < targetYear) {
                return true;
            }

            return false;
        }

        /**
         * Returns local midnight of today in the default time zone, unlike today(), which works in
         * UTC.
         */
        public static long getStartOfToday() {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(calendar.getTimeInMillis());
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);

            return calendar.getTimeInMillis();
        }
    }

    public static class Maps {

        /**
         * Takes kilometres: values of 1 and above are shown in whole km, and values below 1 in
         * whole metres. Example: 1.6 gives "2 km", and 0.25 gives "250 m".
         */
        public static String getDistanceString(double distance) {
            if (distance >= 1) {
                return String.format(Locale.getDefault(), "%.0f km", distance);
            } else {
                return String.format(Locale.getDefault(), "%.0f m", distance * 1000);
            }
        }

        /**
         * Takes metres: values of 1000 and above become whole km, and values below stay in metres.
         * Example: 1400 gives "1 km", and 850 gives "850 m".
         */
        public static String convertDistanceInMeters(double distance) {
            if (distance >= 1000) {
                return String.format(Locale.getDefault(), "%.0f km", distance / 1000);
            } else {
                return String.format(Locale.getDefault(), "%.0f m", distance);
            }
        }

        /**
         * If the user has blocked a location permission, it shows the no-permission dialog first,
         * then checks permissions separately. When they are missing, it asks for them with
         * REQUEST_CODE_LOCATION. Otherwise it requests the current location for captor if location
         * services are on, or shows the enable-GPS dialog if they are off.
         */
        @Deprecated
        public static void findMe(LocationCallback captor) {
            if (Permissions.hasUserBlockedAny(Permissions.LOCATION_PERMISSIONS, Tools.getActivity()))
                NoGpsDialog.newInstance(getApp().getString(R.string.no_gps_permission), 1).show();
            if (!Permissions.hasPermissions(Permissions.LOCATION_PERMISSIONS)) {
                Permissions.requestIfShould(Permissions.LOCATION_PERMISSIONS, Permissions.REQUEST_CODE_LOCATION);
            } else {
                LocationTool tool = LocationTool.get();
                if (LocationTool.areLocationServicesEnabled())
                    tool.getCurrentLocationAsync(captor);
                else
                    NoGpsDialog.newInstance(getApp().getString(R.string.enable_gps), 0).show();
            }
        }

        /**
         * Same flow as findMe, except that the permission request is made through the given
         * fragment.
         */
        @Deprecated
        public static void findMeWithResult(Fragment fragment, LocationCallback captor) {
            if (Permissions.hasUserBlockedAny(Permissions.LOCATION_PERMISSIONS, Tools.getActivity()))
                NoGpsDialog.newInstance(getApp().getString(R.string.no_gps_permission), 1).show();
            if (!Permissions.hasPermissions(Permissions.LOCATION_PERMISSIONS)) {
                Permissions.requestIfShouldWithResult(fragment, Permissions.LOCATION_PERMISSIONS, Permissions.REQUEST_CODE_LOCATION);
            } else {
                LocationTool tool = LocationTool.get();
                if (LocationTool.areLocationServicesEnabled())
                    tool.getCurrentLocationAsync(captor);
                else
                    NoGpsDialog.newInstance(getApp().getString(R.string.enable_gps), 0).show();
            }
        }

        /**
         * Haversine great-circle distance on a sphere of radius 6371 km, returned in metres.
         * Example: two points one degree of latitude apart on the same meridian are about 111,195
         * m apart.
         */
        public static double distance(double lat1, double lon1, double lat2, double lon2) {
            int earthRadius = 6371; //radius of earth in km;
            double dLat = Math.toRadians(lat2 - lat1);
            double dLon = Math.toRadians(lon2 - lon1);
            double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                    Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                            Math.sin(dLon / 2) * Math.sin(dLon / 2);
            double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
            double d = earthRadius * c;
            d = d * 1000;
            // Taking the square root of the square returns the absolute value; d is already
            // non-negative here.
            return Math.sqrt(Math.pow((d), 2));
        }
    }
}
