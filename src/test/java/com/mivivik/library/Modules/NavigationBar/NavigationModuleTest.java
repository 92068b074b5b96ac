/*
 * Checks two parts of the navigation bar's CMS handling: importing JSON whose data array is empty,
 * and finding a TargetLayer by its position id.
 */
package com.mivivik.library.Modules.NavigationBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.mivivik.library.Core.module.TargetLayer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The navigation bar module's data from the CMS. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NavigationModuleTest {

    @Test
    public void emptyDataGivesABarWithoutButtons() throws Exception {
        NavigationModule module = new NavigationModule();
        // With no entries, logoImg is left as an empty string rather than null, and the module has
        // no elements.
        module.importDataFromJson(new JSONObject("{\"data\":[]}"));
        assertEquals("", module.logoImg);
        assertTrue(module.getElements().isEmpty());
    }

    @Test
    public void layersAreFoundByTheirPositionIds() {
        // The lookup is made through the DEFAULT constant. Ids 6 and 7 must resolve to these two
        // layers.
        assertEquals(TargetLayer.DRAWER, TargetLayer.DEFAULT.fromId(6));
        assertEquals(TargetLayer.OVERLAY_MENU, TargetLayer.DEFAULT.fromId(7));
    }
}
