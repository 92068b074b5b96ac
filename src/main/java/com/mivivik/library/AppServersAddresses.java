/*
 * Constant base addresses of the servers, one nested class per server with one field per build
 * variant. AppServers hands them to its Server objects, which pick one by the BuildConfig variant
 * flags and may move scheme, host and port to the app.servers system property.
 */
package com.mivivik.library;

/** The servers' own addresses per build variant (production, UAT, pre-UAT). */
public final class AppServersAddresses {
    /**
     * Only this group has its own pre-UAT address; for every other server AppServers passes UAT as
     * the pre-UAT value.
     */
    public static final class magento {
        public static final String PRODUCTION = "https://www.mobile.store.example/";
        public static final String UAT = "https://www.mobile-uat.store.example/";
        public static final String PREUAT = "https://www.appapi2.store.example/";
    }

    public static final class mivivik {
        public static final String PRODUCTION = "https://apps.example/";
        public static final String UAT = "https://apps-uat.example/";
    }

    public static final class webApi {
        public static final String PRODUCTION = "https://www.store.example/";
        public static final String UAT = "https://www.uat.store.example/";
    }

    public static final class webApp {
        public static final String PRODUCTION = "https://www.shop.example/";
        public static final String UAT = "https://uat-portal.example/";
    }

    /**
     * The trailing slash matters: AppConfig appends page paths such as "pomoc" straight onto this
     * base.
     */
    public static final class crm {
        public static final String PRODUCTION = "https://program.shop.example/";
        public static final String UAT = "https://program.uat-portal.example/";
    }

    public static final class barcode {
        public static final String PRODUCTION = "https://barcode.store.example/";
        public static final String UAT = "https://barcode-uat.store.example/";
    }
}
