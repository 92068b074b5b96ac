/*
 * Resolves variant endpoints and settings into static constants when the class is first loaded.
 * Server addresses and the deep link schema and host come from each AppServers entry's
 * getCurrent(). CMS credentials, pin hashes and the card URL come from static AppServers getters,
 * and the two switches copy BuildConfig.DEBUG.
 */
package com.mivivik.library;

public class Variant {

    /**
     * Static initialisers run in declaration order on first use of Variant. An exception thrown
     * from AppServers therefore surfaces as an ExceptionInInitializerError.
     */
    public static final String SERVER = AppServers.MiviVik.getCurrent();


    public static final String API_SMYK = AppServers.Magento.getCurrent();
    public static final String WEB_API_SMYK = AppServers.WebApi.getCurrent();
    public static final String BARCODE = AppServers.Barcode.getCurrent();
    public static final String MARKET_URL_GOOGLE = "https://play.google.com/store/apps/details?id=YOUR_APP_ID";
    public static final String MARKET_URL_HUAWEI = "https://appgallery.huawei.com/app/YOUR_APP_ID";

    /**
     * Both switches follow BuildConfig.DEBUG, so they are off in any build where DEBUG is false.
     */
    public static final boolean SHOW_FIREBASE_REGID_DIALOG = BuildConfig.DEBUG;

    public static final boolean AVAILABITILY_ON = BuildConfig.DEBUG;

    public static final String cmsAppId = AppServers.getCmsAppId();
    public static final String cmsAppPassword = AppServers.getCmsAppPassword();

    public static final String HASH_PIN1 = AppServers.getGetHashPin1();
    public static final String HASH_PIN2 = AppServers.getGetHashPin2();
    public static final String HASH_PIN3 = AppServers.getGetHashPin3();

    public static final String GET_SMYK_CARD_URL = AppServers.getGetSmykCard();

    public static final String APP_SCHEMA = AppServers.AppDeeplinkSchema.getCurrent();
    public static final String DYNAMIC_LINK_HOST = AppServers.AppDynamicLinkHost.getCurrent();
}
