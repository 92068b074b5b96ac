/*
 * Imports one promotion that has a title and description but no short description into a vertical
 * list module, then checks that the exported bindings put the description's text on the
 * description view.
 */
package com.mivivik.library.Modules.VerticalList;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.inverce.mod.core.IM;
import com.mivivik.library.Core.adapters.bind.BindType;
import com.mivivik.library.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The vertical list's promotion items, read from the module's CMS data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class VerticalListModuleTest {

    @Test
    public void promotionWithoutShortDescriptionKeepsItsDescription() throws Exception {
        IM.context();
        VerticalListModule module = new VerticalListModule();
        JSONObject promotion = new JSONObject().put("title", "Wyprzedaż").put("description", "Do -50% na klocki");
        module.importDataFromJson(new JSONObject().put("data", new JSONArray().put(promotion)));

        // Each binding holds the view id under "_1", the bind type under "_2" and the value under
        // "_3".
        JSONArray bindings = module.getElements().get(0).export().getJSONArray("bind_data");
        String shown = null;
        for (int i = 0; i < bindings.length(); i++) {
            JSONObject b = bindings.getJSONObject(i);
            // A later matching binding overwrites an earlier one; with none, shown stays null and
            // the assertion fails.
            if (b.getInt("_1") == R.id.l_description && b.getInt("_2") == BindType.TEXT.getType()) shown = b.getString("_3");
        }
        assertEquals("Do -50% na klocki", shown);
    }
}
