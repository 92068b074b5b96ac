package com.mivivik.library;

import okhttp3.HttpUrl;

/**
 * Chooses each server's address by the build variant. The Java system property {@value #SETTING}
 * (e.g. "http://127.0.0.1:45678") points every server at one place: each address keeps its path
 * and takes the setting's scheme, host and port. With no setting the addresses stay as they are.
 */
public class AppServers {
    public static final String SETTING = "app.servers";

    /** A value that differs between production, UAT and pre-UAT builds. */
    public static class Variants {
        private final String production, uat, preUat;

        Variants(String production, String uat, String preUat) {
            this.production = production;
            this.uat = uat;
            this.preUat = preUat;
        }

        public String getCurrent() {
            return BuildConfig.IS_UAT ? uat : BuildConfig.IS_PREUAT ? preUat : production;
        }
    }

    /** A server address: the variant's one, moved by the setting when it is given. */
    public static class Server extends Variants {
        Server(String production, String uat, String preUat) {
            super(production, uat, preUat);
        }

        @Override
        public String getCurrent() {
            return applySetting(super.getCurrent());
        }
    }

    public static String applySetting(String address) {
        String setting = System.getProperty(SETTING);
        if (setting == null || setting.trim().isEmpty()) return address;
        HttpUrl target = HttpUrl.get(setting.trim());
        return HttpUrl.get(address).newBuilder()
                .scheme(target.scheme()).host(target.host()).port(target.port())
                .build().toString();
    }

    public static final Server Magento = new Server(AppServersAddresses.magento.PRODUCTION, AppServersAddresses.magento.UAT, AppServersAddresses.magento.PREUAT);
    public static final Server MiviVik = new Server(AppServersAddresses.mivivik.PRODUCTION, AppServersAddresses.mivivik.UAT, AppServersAddresses.mivivik.UAT);
    public static final Server WebApi = new Server(AppServersAddresses.webApi.PRODUCTION, AppServersAddresses.webApi.UAT, AppServersAddresses.webApi.UAT);
    public static final Server WebApp = new Server(AppServersAddresses.webApp.PRODUCTION, AppServersAddresses.webApp.UAT, AppServersAddresses.webApp.UAT);
    public static final Server CrmAddress = new Server(AppServersAddresses.crm.PRODUCTION, AppServersAddresses.crm.UAT, AppServersAddresses.crm.UAT);
    public static final Server Barcode = new Server(AppServersAddresses.barcode.PRODUCTION, AppServersAddresses.barcode.UAT, AppServersAddresses.barcode.UAT);
    public static final Variants AppDeeplinkSchema = new Variants("acmeshop://", "acmeshop-uat://", "acmeshop-uat://");
    public static final Variants AppDynamicLinkHost = new Variants("acmeshop.page.link", "acmeshopuat.page.link", "acmeshopuat.page.link");

    /** Basic-auth client of the CMS (see User.obtainBasicAuthToken). */
    public static String getCmsAppId() {
        return BuildConfig.COUNTRY.getLocale() + "-mobile-app";
    }

    public static String getCmsAppPassword() {
        return BuildConfig.IS_UAT || BuildConfig.IS_PREUAT ? "uat-mobile-app-secret" : "mobile-app-secret";
    }

    /** Extra SHA-256 certificate pins (base64) of the shop API hosts, next to those in SSLCertificatePinner. */
    public static String getGetHashPin1() {
        return "ixUPGwuVl2ZVA2Cm9V80y4ICrSGP4rwoL6t4iJPqP/w=";
    }

    public static String getGetHashPin2() {
        return "HbOrBtSYrBKdNbIxi7CR/n8SAU7Pd45zikFFmUwjS+A=";
    }

    public static String getGetHashPin3() {
        return "XrbLPgy/a72rE1JmJ5CD0D/iaonp58owNxgRmQSnHxU=";
    }

    /** The web page where a user gets a loyalty card. */
    public static String getGetSmykCard() {
        return CrmAddress.getCurrent() + "karta";
    }
}
