package com.mivivik.library.Modules.MultiLevelMenu;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.mivivik.library.AppLibMainActivity;
import com.mivivik.library.AppStart;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Custom.view.InputEditTextView;
import com.mivivik.library.R;
import com.mivivik.library.Singletons.User.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The multi-level menu module (CMS type 18) on the stand-in CMS page `info`, from the start. */
@RunWith(RobolectricTestRunner.class)
public class MultiLevelMenuTest {
    private static final String INFO = "acmeshop://app?page=info";

    @After
    public void tearDown() {
        if (User.getInstance().isLoggedIn()) User.getInstance().clearAll();
        AppStart.close();
    }

    /**
     * The page `info` shows its menu next to its other module, its entries open their children or run their actions;
     * the menu's newsletter entry is there for a guest only.
     */
    @Test
    public void infoPageMenuShowsTheNewsletterToAGuestOnly() throws Exception {
        AppLibMainActivity activity = AppStart.launchAndOpen(INFO, 30);
        View root = activity.getWindow().getDecorView();
        assertTrue(AppStart.texts(root), AppStart.runUntil(() -> menu(activity).contains("O sklepie\n")
                && menu(activity).contains("Newsletter\n") && AppStart.texts(root).contains("Zakupy"), 20));
        // an entry with children opens them; a leaf runs its action, here the terms page
        assertTrue(AppStart.clickText(AppStart.fragment(activity.getSupportFragmentManager(), MultiLevelMenuFragment.class).requireView(), "O sklepie"));
        assertTrue(menu(activity), AppStart.runUntil(() -> menu(activity).contains("Regulamin\n"), 10));
        assertTrue(AppStart.clickText(AppStart.fragment(activity.getSupportFragmentManager(), MultiLevelMenuFragment.class).requireView(), "Regulamin"));
        assertTrue(AppStart.texts(root), AppStart.runUntil(() -> Page.pageId() == 13, 15));

        open(activity, "acmeshop://app?page=login");
        assertTrue(AppStart.texts(root), AppStart.runUntil(() -> root.findViewById(R.id.l_login) != null
                && root.findViewById(R.id.l_button_action).hasOnClickListeners(), 15));
        ((InputEditTextView) root.findViewById(R.id.l_login)).setText("jan.kowalski@example.com");
        ((InputEditTextView) root.findViewById(R.id.l_password)).setText("Haslo1234");
        root.findViewById(R.id.l_button_action).performClick();
        assertTrue(AppStart.texts(root), AppStart.runUntil(() -> User.getInstance().isLoggedIn(), 15));

        open(activity, INFO);
        assertTrue(AppStart.texts(root), AppStart.runUntil(() -> Page.pageId() == 16 && menu(activity).contains("O sklepie\n")
                && !menu(activity).contains("Newsletter\n"), 20));
    }

    /** The texts of the shown page's menu module. */
    private static String menu(AppLibMainActivity activity) {
        MultiLevelMenuFragment menu = AppStart.fragment(activity.getSupportFragmentManager(), MultiLevelMenuFragment.class);
        return menu == null || menu.getView() == null || !menu.isResumed() ? "" : AppStart.texts(menu.getView());
    }

    private static void open(AppLibMainActivity activity, String link) {
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity,
                new Intent(activity, AppLibMainActivity.class).putExtra("deep_link", link));
    }
}
