package com.mivivik.library;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.mivivik.library.Core.dialogs.appupdate.DialogAppUpdate;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.DataSources.CmsConfigurationCache;
import com.mivivik.library.Utility.SharedUtils;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.shop.ShopServer;

/**
 * J23's app-update prompt from the start, in a JVM of its own: the suggestion is shown once a process, and the
 * configuration the app keeps for an hour lives in a singleton that holds the first test's preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateJobTest {

    /** The running version listed as suggested gets the suggestion once; listed as forced, the dialog that can't be closed. */
    @Test
    public void j23_updatePromptFollowsTheVersionLists() throws Exception {
        String version = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0).versionName;
        ShopServer.get().setAppVersions(List.of(version), List.of());
        AppLibMainActivity activity = AppStart.launch(null);
        View root = activity.getWindow().getDecorView();
        assertTrue(AppStart.texts(root), AppStart.runUntil(() -> AppStart.texts(root).contains("Wszystkie kategorie"), 30));
        assertTrue(AppStart.runUntil(() -> dialog(activity) != null, 10));
        assertTrue(dialog(activity).isCancelable());
        assertTrue(AppStart.texts(dialog(activity).requireView()).contains(activity.getString(R.string.message_update_suggestion)));
        dialog(activity).dismiss();

        AppStart.clickText(root, "Wydarzenia w sklepach"); // another page, whose modules check the versions again
        assertTrue(AppStart.runUntil(() -> Page.pageId() == 9 && AppStart.texts(root).contains("Wybierz miasto"), 20));
        assertFalse(AppStart.runUntil(() -> dialog(activity) != null, 3));

        // Forced: the app's kept configuration is dropped, so the home page's modules fetch the new lists.
        ShopServer.get().setAppVersions(List.of(), List.of(version));
        new CmsConfigurationCache(SharedUtils.getPreferences()).clear();
        activity.onBackPressed();
        assertTrue(AppStart.runUntil(() -> dialog(activity) != null, 10));
        assertFalse(dialog(activity).isCancelable());
        assertTrue(AppStart.texts(dialog(activity).requireView()).contains(activity.getString(R.string.message_update_app)));
    }

    @After
    public void tearDown() {
        ShopServer.get().setAppVersions(List.of(), List.of());
        AppStart.close();
    }

    private static DialogAppUpdate dialog(AppLibMainActivity activity) {
        return AppStart.fragment(activity.getSupportFragmentManager(), DialogAppUpdate.class);
    }
}
