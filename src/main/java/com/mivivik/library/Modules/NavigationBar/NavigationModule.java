/*
 * Describes the navigation bar module: it registers its templates, picks the fragment, and fills
 * its button list from JSON. Importing settings moves templates 1003, 1006 and 1007 to the bottom
 * layer. Importing data reads a logo and a button array from the first data object, skips buttons
 * that Schema reports as not visible, and sorts the rest. For template 1010 the buttons are split
 * into the bar's own buttons and a separate top-sheet list.
 */
package com.mivivik.library.Modules.NavigationBar;

import com.annimon.stream.Stream;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.ListModuleInfoBase;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.module.TargetLayer;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.Modules.NavigationBar.bars.NavigationAdapter;
import com.mivivik.library.Modules.NavigationBar.bars.NavigationAdapterNew;
import com.mivivik.library.Modules.NavigationBar.bars.NavigationBarFragment;
import com.mivivik.library.Modules.NavigationBar.bars.NavigationBottomAdapter;
import com.mivivik.library.Modules.NavigationBar.bars.NavigationCartBarFragment;
import com.mivivik.library.Modules.NavigationBar.bars.NavigationElement;
import com.mivivik.library.Modules.NavigationBar.bars.NavigationSingleAdapter;
import com.mivivik.library.R;
import com.inverce.mod.core.IM;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NavigationModule extends ListModuleInfoBase {

    static {
        // Templates 1001 to 1010 are registered in one chain under ModuleType.NavigationBar. The
        // registerVC calls that pass a key and an adapter class name them explicitly. The others
        // pass only an id and a layout, placed after the withAdapter and withBaseHeightDp calls
        // that precede them.
        TemplateRegisterHelper
                .onModule(ModuleType.NavigationBar)
                .withAdapter(NavigationAdapter.class)
                .withBaseHeightDp(55)
                .registerVC(1001, R.layout.template_navigation_bar_1)
                .registerVC(1002, R.layout.template_navigation_bar_2)
                .registerVC(1003, "bottom_nav", R.layout.template_navigation_bar_old_bottom, NavigationBottomAdapter.class)

                .withAdapter(NavigationBottomAdapter.class)
                .registerVC(1004, R.layout.template_navigation_bar_4)
                .registerVC(1005, R.layout.template_navigation_bar_5)
                .registerVC(1006, "single_button_bottom", R.layout.template_navigation_bar_6, NavigationSingleAdapter.class)
                .registerVC(1008, R.layout.template_navigation_bar_8)
                .registerVC(1010, "top_sheet", R.layout.template_navigation_bar_10)
                .withAdapter(NavigationAdapterNew.class)
                .registerVC(1007, "bottom_nav", R.layout.template_navigation_bar_3)
                .withBaseHeightDp(45)
                .registerVC(1009, R.layout.template_navigation_bar_9)
        ;
    }

    public NavigationModule() {
        super(ModuleType.NavigationBar, TargetLayer.TOP);
    }

    public String logoImg;
    private List<NavigationElement> topSheetElements;


    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {
        // Only template 1009 uses the cart bar fragment.
        if (isTemplateOneOf(1009)) {
            return NavigationCartBarFragment.class;
        }
        return NavigationBarFragment.class;
    }

    @Override
    public void importFromJson(JSONObject jsonObject) throws JSONException {
        super.importFromJson(jsonObject);

        // position is forced to -1 after the base import, whatever the JSON held.
        position = -1;

        if (isTemplateOneOf(1003, 1006, 1007)) {
            moduleLayer = TargetLayer.BOTTOM;
        }
    }

    /**
     * Reads temp_menu.json from the current activity's assets as UTF-8 text, with the buffer sized
     * by available(). Any exception is printed and yields null.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {

            InputStream is = IM.activity().getAssets().open("temp_menu.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    @Override
    public void importDataFromJson(JSONObject jsonObject) throws JSONException {
        super.importDataFromJson(jsonObject);
        // Only the first entry of "data" is used. getJSONArray throws JSONException if "data" is
        // absent, while a missing or non-object first entry becomes an empty object.
        JSONObject source = jsonObject.getJSONArray("data").optJSONObject(0);
        if (source == null) {
            source = new JSONObject();
        }

        JSONArray menuTab;
        // Clearing first makes a repeated import replace the buttons instead of appending to them.
        elements.clear();

        logoImg = source.optString("logo_image");
        menuTab = source.optJSONArray("buttons");



        if (menuTab == null) {
            menuTab = new JSONArray();
        }

        for (int i = 0; i < menuTab.length(); i++) {
            JSONObject jsonObject1 = menuTab.getJSONObject(i);
            // Visibility is checked against the button's whole JSON text.
            if (!Schema.isModuleVisible(jsonObject1.toString())) {
                continue;
            }

            NavigationElement element = new NavigationElement().parse(jsonObject1);
            elements.add(element);
        }

        if (isTemplateOneOf(1010)) {
            // dropWhileIndexed drops indexes 0 to 2, so the top sheet gets every button from the
            // fourth on. With five visible buttons, the first three stay on the bar and two move
            // to the top sheet.
            topSheetElements = Stream.of(elements)
                    .map(value -> (NavigationElement) value)
                    .dropWhileIndexed(0, 1, (index, value) -> index < 3)
                    .toList();
            elements.removeAll(topSheetElements);
        }

        // Sorting happens after the split, so only the bar's buttons are ordered. The top-sheet
        // list keeps its JSON order.
        Collections.sort(elements);
    }

    /**
     * Null unless data has been imported for template 1010.
     */
    public List<NavigationElement> getTopSheetElements() {
        return topSheetElements;
    }

    public NavigationElement getTitleElement() {
        // The second button serves as the title. With fewer than two buttons, a blank
        // NavigationElement is returned instead of null.
        return elements.size() >= 2 ? ((NavigationElement) elements.get(1)) : new NavigationElement();
    }
}
