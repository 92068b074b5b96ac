/*
 * Exercises the Room DAOs for CMS pages and modules, and the schema import that fills them. Each
 * test first initialises SmykRoomDatabase, which is reached through static methods, and empties
 * both tables, so each test starts with no rows. The page test saves rows directly and reads them
 * back by id and tag. The import test loads a JSON schema from disk twice, and the module test
 * checks ordering and filtered queries.
 */
package com.mivivik.library.DataSources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.mivivik.library.Core.page.tag.ExtraTag;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.load.SchemaParser;
import com.mivivik.library.DataSources.models.internal.Extra;
import com.mivivik.library.DataSources.models.internal.ModuleModel;
import com.mivivik.library.DataSources.models.internal.ModuleModelDao;
import com.mivivik.library.DataSources.models.internal.PageModel;
import com.mivivik.library.DataSources.models.internal.PageModelDao;
import com.mivivik.library.DataSources.sources.SmykRoomDatabase;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The CMS pages and modules as the schema import keeps them in Room and the page builder reads them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until the manifest's App compiles
public class SchemaStorageTest {
    private PageModelDao pages;
    private ModuleModelDao modules;

    @Before
    public void openDatabase() {
        SmykRoomDatabase.init(RuntimeEnvironment.getApplication());
        pages = SmykRoomDatabase.pageModelDao();
        modules = SmykRoomDatabase.moduleModelDao();
        pages.clearTable();
        modules.clearTable();
    }

    /**
     * Builds a page row whose flags are a comma-led list of ExtraTag tags; the title is derived
     * from the id.
     */
    private static PageModel page(int id, String tag, int needLogin, String flags) {
        PageModel p = new PageModel();
        p.setId(id);
        p.setSpecialPage(tag);
        p.setNeedLogin(needLogin);
        p.setTitle("Strona " + id);
        p.setExtraFlags(flags);
        return p;
    }

    @Test
    public void pagesAreFoundByIdAndTag() {
        pages.saveAll(Arrays.asList(page(1, "home", 0, "," + ExtraTag.TABBED.tag), page(8, "card_benefit_registered", 1, "")));
        // Saving id 8 again replaces the row instead of adding one, so the count stays 2 and the
        // drawer-menu flag comes from the second save.
        pages.saveAll(Collections.singletonList(page(8, "card_benefit_registered", 1, "," + ExtraTag.HAS_DRAWER_MENU.tag)));

        assertEquals(2, pages.getCount());
        PageModel home = pages.getPageWithSpecialPageId(SpecialPage.Home.tag);
        // Page 1, tagged home, reads as the main page and, through its TABBED flag, as tabbed.
        assertTrue(home.isMainPage() && home.isTabbedPage());
        assertEquals("Strona 1", home.getTitle());
        PageModel card = pages.getPageWithId(8);
        assertEquals(1, card.getNeedLogin());
        assertTrue(card.isSpecial(SpecialPage.CardBenefitRegistered));
        assertTrue(card.hasTag(ExtraTag.HAS_DRAWER_MENU));
        assertFalse(card.isTabbedPage());
        // A null id, or a tag that no row has, yields null.
        assertNull(pages.getPageWithId(null));
        assertNull(pages.getPageWithSpecialPageId("login"));
    }

    /** A second import of the stand-in schema (a refresh) rewrites its config keys and replaces the first import's pages. */
    @Test
    public void aSecondImportReplacesTheFirst() throws Exception {
        // The path is relative to the working directory of the test run.
        JSONObject schema = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/data/shop/schema.json")), "UTF-8"));
        assertTrue(SchemaParser.saveSchemaInDatabase(schema.toString()).success);
        int first = pages.getCount();
        // Editing one config key and dropping the last page gives the second import something to
        // change.
        schema.getJSONObject("config").put("shop_name", "Bajkowo 2");
        schema.getJSONArray("pages").remove(schema.getJSONArray("pages").length() - 1);
        SchemaParser.SyncResult second = SchemaParser.saveSchemaInDatabase(schema.toString());
        // The exception, if any, is the failure message; pagesChanged must be true for the changed
        // page list.
        assertTrue(String.valueOf(second.exception), second.success && second.pagesChanged);
        // One page fewer shows that the second import replaces the first import's pages instead of
        // merging with them.
        assertEquals(first - 1, pages.getCount());
        assertEquals("Bajkowo 2", Extra.forKey("shop_name").getValue());
    }

    @Test
    public void modulesComeInPagePositionOrder() {
        // Saved out of position order and across two pages, for the ordering and filtering below.
        modules.save(Arrays.asList(
                new ModuleModel().setId(102).setPageId(1).setType(13).setTemplate(2201).setPosition(2).setExtra("{\"id\":102}"),
                new ModuleModel().setId(101).setPageId(1).setType(5).setTemplate(1003).setPosition(1),
                new ModuleModel().setId(201).setPageId(2).setType(13).setTemplate(2202).setPosition(1)));

        // Page 1 returns 101, at position 1, before 102, at position 2.
        List<ModuleModel> onHome = modules.getModulesOnPage(1);
        assertEquals(Arrays.asList(101, 102), Arrays.asList(onHome.get(0).getId(), onHome.get(1).getId()));
        assertEquals("{\"id\":102}", onHome.get(1).getExtra());
        assertEquals(102, modules.getModuleWithId(102).getId());
        assertNull(modules.getModuleWithId(999));
        // Types 13 or 7 on page 2 match only module 201.
        assertEquals(1, modules.getModuleModels(Arrays.asList(13, 7), 2).size());
        // An empty type list matches nothing.
        assertTrue(modules.getModuleModels(Collections.emptyList(), 1).isEmpty());
        // The raw query with type 13 and template 2201 finds module 102, which is on page 1.
        ModuleModel login = modules.getSingleRaw(new SimpleSQLiteQuery(
                "SELECT * FROM ModuleModel WHERE type = ? AND template IN (?)", new Object[]{13, 2201}));
        assertEquals(1, login.getPageId());
        // The three modules use three distinct templates: 2201, 1003 and 2202.
        assertEquals(3, modules.getAvailableTemplates().size());
        assertEquals(3, modules.getCount());
    }
}
