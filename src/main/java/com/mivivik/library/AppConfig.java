package com.mivivik.library;

import com.inverce.mod.core.configuration.Value;
import com.mivivik.library.DataSources.sources.Preference;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.HttpUrl;

/** The app's configuration at run time: country, server addresses, web pages, formats. */
public class AppConfig {
    public static final Country country = BuildConfig.COUNTRY;

    public static final String SERVER = Variant.SERVER;
    public static final String API_SMYK = Variant.API_SMYK;
    public static final String BARCODE = Variant.BARCODE;
    public static final String APP_SCHEMA = Variant.APP_SCHEMA;

    private static final String CRM = AppServers.CrmAddress.getCurrent();
    public static final String CRM_HELP = CRM + "pomoc";
    public static final String CRM_REVIEWS = CRM + "opinie";
    public static final String CRM_REGULATIONS = CRM + "regulamin";
    public static final String CRM_REGULATIONS_PARTNERS = CRM + "regulamin-partnerow";

    public static String getReturns() {
        return CRM + "zwroty";
    }

    public static String getComplaints() {
        return CRM + "reklamacje";
    }

    /** Followed by the order number. */
    public static String getOrderDetails() {
        return CRM + "zamowienia/";
    }

    /** This installation's id, made once at the first start and kept. */
    public static final Value<String> UUID = new Value<String>() {
        private final Preference<String> preference = new Preference<>(String.class, "app.lib.uuid", "ek", null);

        @Override
        public String get() {
            return preference.getValue();
        }

        @Override
        public void set(String value) {
            preference.setValue(value);
        }
    };

    /** Start-up moments (ms), for the debug log. */
    public static class Timings {
        public static final AtomicLong STATIC_CREATED = new AtomicLong(System.currentTimeMillis());
        public static final AtomicLong APP_ON_CREATE = new AtomicLong();
        public static final AtomicLong ACTIVITY_ON_CREATE = new AtomicLong();
        public static final AtomicLong ACTIVITY_ON_RESUME = new AtomicLong();
    }

    public static class Mod {
        /** Prefix of the saved-state bundle key of a module, followed by its id. */
        public static final String MOD_PREF = "mod.state.";
        /** Module url parameters that page params replace instead of appending. */
        public static final Set<String> MODULE_EDIT_WHITE_LIST = new HashSet<>(Arrays.asList("q", "p", "sort", "order", "limit", "category_id"));

        public static class Search {
            /** Root categories of the catalogue, not offered as suggestions. */
            public static final Set<String> AUTO_COMPLETE_BLACKLIST = new HashSet<>(Arrays.asList("1", "2"));
        }
    }

    public static class Server {
        public static final String SCHEMA_URL = SERVER + "api/schema";
        /** Purchase tracking page, opened hidden after an order. */
        public static final String GA_URL = AppServers.WebApp.getCurrent() + "app/purchase-tracking";
        public static Preference<String> SELECTED_SERVER = new Preference<>(String.class, "selected.serwer", "ek", AppServersAddresses.mivivik.PRODUCTION);
        public static final String CUSTOM_USER_AGENT = "MiviVikApp/" + BuildConfig.FLAVOR + " Android";

        public static final SimpleDateFormat DATE_IN_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        public static final SimpleDateFormat DATE_IN_2_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        public static final SimpleDateFormat DATE_IN_3_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        public static final SimpleDateFormat DATE_IN_4_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US);
        public static final SimpleDateFormat DATE_OUT_FORMAT = new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US);
        public static final SimpleDateFormat DATE_OUT_REVERSE_FORMAT = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
        public static final SimpleDateFormat DATE_OUT_DELIVERY_FORMAT = new SimpleDateFormat("d MMMM", new Locale(country.getLocale()));
        public static final SimpleDateFormat DATE_OUT_DELIVERY_FORMAT_WITHOUT_MONTH = new SimpleDateFormat("d", Locale.US);
        public static final SimpleDateFormat DATE_OUT_FCM_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        /** Addresses (scheme://host/path, as the cache interceptors compare them) kept in the response cache. */
        public static class WhiteList {
            public static final String[] WhiteListedCacheRequests = {
                    cacheKey(SERVER + "api/categories"), cacheKey(SERVER + "table-sizes"), cacheKey(SERVER + "api/tiles")};
        }

        /** Module addresses refreshed twice as often and never served from the cache. */
        public static class BlackList {
            public static final String[] BlackListedCacheRequests = {cacheKey(SERVER + "configuration")};
        }

        private static String cacheKey(String address) {
            HttpUrl url = HttpUrl.get(address);
            return url.scheme() + "://" + url.host() + url.encodedPath();
        }
    }
}
