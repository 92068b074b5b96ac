/*
 * Parses a three-topic help tree from JSON with Gson and drives HelpItemAdapter by clicking
 * topics, checking the visible row count after each click, so the counts trace how branches open
 * and close.
 */
package com.mivivik.library.Pages.HelpPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mivivik.library.Pages.HelpPage.adapters.HelpItemAdapter;
import com.mivivik.library.Pages.HelpPage.models.HelpItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Job 18: the help tree as HelpPage reads it, opened one branch at a time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HelpPageTest {

    /**
     * The first topic has two children, the second has one and the third has none; the leaf has no
     * "children" key, so Gson leaves its list null.
     */
    private static final String HELP = "[{\"text\":\"Dostawa\",\"children\":[{\"text\":\"Czas\"},{\"text\":\"Koszt\"}]},"
            + "{\"text\":\"Zwroty\",\"children\":[{\"text\":\"Termin\"}]},{\"text\":\"Kontakt\"}]";

    @Test
    public void aTopicOpensItsChildrenOneLevelDownAndASiblingClosesIt() {
        // The anonymous TypeToken subclass keeps the generic List<HelpItem> type, which erasure
        // would otherwise hide from Gson.
        List<HelpItem> items = new Gson().fromJson(HELP, new TypeToken<List<HelpItem>>() { }.getType());
        HelpItemAdapter adapter = new HelpItemAdapter();
        adapter.setData(items);
        assertEquals(3, adapter.getItemCount());
        assertNull(items.get(2).getChildren());

        // Opening the first topic adds its two children below it: 3 + 2 = 5 rows, and its children
        // sit at level 1.
        adapter.onHelpItemClick(items.get(0));
        assertEquals(5, adapter.getItemCount());
        assertEquals(1, items.get(0).getChildren().get(1).getLevel());

        // Clicking the sibling closes the open topic and opens its own single child: 3 + 1 = 4
        // rows.
        adapter.onHelpItemClick(items.get(1));
        assertEquals(4, adapter.getItemCount());

        // A second click on the already open topic closes it, leaving only the three top rows.
        adapter.onHelpItemClick(items.get(1));
        assertEquals(3, adapter.getItemCount());
    }
}
