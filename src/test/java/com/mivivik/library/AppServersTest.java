/*
 * Checks AppServers with and without its address setting, a system property. Before each test the
 * setting is saved and cleared, and after it restored, so the cases don't depend on the properties
 * the JVM was started with.
 */
package com.mivivik.library;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The address setting: every server keeps its path and takes the setting's scheme, host and port. */
public class AppServersTest {

    private String setting;

    @Before
    public void clearSetting() {
        setting = System.clearProperty(AppServers.SETTING);
    }

    @After
    public void restoreSetting() {
        if (setting != null) System.setProperty(AppServers.SETTING, setting);
        else System.clearProperty(AppServers.SETTING);
    }

    @Test
    public void withoutSettingTheCodesOwnAddressesStay() {
        // Without the setting, Magento reports its PRODUCTION address unchanged.
        assertEquals(AppServersAddresses.magento.PRODUCTION, AppServers.Magento.getCurrent());
        assertEquals("https://apps.example/", AppServers.MiviVik.getCurrent());
    }

    @Test
    public void settingPointsEveryServerAtOnePlaceKeepingPaths() {
        System.setProperty(AppServers.SETTING, "http://127.0.0.1:45678");
        assertEquals("http://127.0.0.1:45678/", AppServers.Magento.getCurrent());
        assertEquals("http://127.0.0.1:45678/karta", AppServers.getGetSmykCard());
        assertEquals("http://127.0.0.1:45678/api/v1/mobile/cart",
                AppServers.applySetting("https://www.mobile.store.example/api/v1/mobile/cart"));
        // Not server addresses: the deep-link scheme stays.
        assertEquals("acmeshop://", AppServers.AppDeeplinkSchema.getCurrent());
    }
}
