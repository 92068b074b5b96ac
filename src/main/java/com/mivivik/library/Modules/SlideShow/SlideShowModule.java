/*
 * Describes a slideshow module. Its static block registers five slideshow templates with
 * SlideShowHeightAdapter, importFromJson reads the timing settings, and importDataFromJson
 * rebuilds the list of visible slides. SlideShowFragment reads the timing fields and the element
 * list directly.
 */
package com.mivivik.library.Modules.SlideShow;

import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Json;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SlideShowModule extends BaseModuleInfo {

    static {
        // Runs once when the class is initialized and registers template ids 1601 to 1605, each
        // with its own layout.
        TemplateRegisterHelper.onModule(ModuleType.SlideShow)
                .withAdapter(SlideShowHeightAdapter.class)
                .register(1601, 130, R.layout.template_slide_show_1)
                .register(1602, 130, R.layout.template_slide_show_2)
                .register(1603, 130, R.layout.template_slide_show_3)
                .register(1604, 130, R.layout.template_slide_show_4)
                .register(1605, 130, R.layout.template_slide_show_5);
    }

    /**
     * Both fields stay -1 until importFromJson runs.
     */
    int animationTime = -1;

    int slide_interval = -1;

    ArrayList<BaseModuleElement> elements = new ArrayList<>();

    public SlideShowModule() {
        super(ModuleType.SlideShow);
    }

    public ArrayList<BaseModuleElement> getElements() {
        return elements;
    }

    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {
        return SlideShowFragment.class;
    }

    @Override
    public void importFromJson(JSONObject json) throws JSONException {
        super.importFromJson(json);

        // The default is 1500 ms and the value is never below 100, so a configured 50 becomes 100.
        animationTime = Math.max(json.optInt("animation_time", 1500), 100);
        slide_interval = json.optInt("slide_interval", 3000);
        if (slide_interval <= 0) {
            // A zero or negative interval becomes 12 hours, which is 43,200,000 ms between
            // auto-advances.
            slide_interval = 12 * 60 * 60 * 1000;
        }
    }

    @Override
    public void importDataFromJson(JSONObject json) throws JSONException {
        super.importDataFromJson(json);

        // Cleared so that each import replaces the slides instead of appending to them.
        elements.clear();

        JSONArray dataArray = Json.optArray(json, "data", "products");
        for (int i = 0; i < dataArray.length(); ++i) {
            JSONObject obj = dataArray.getJSONObject(i);

            // Only entries that Schema.isModuleVisible accepts become slides.
            if (Schema.isModuleVisible(obj.toString())) {
                // getString throws JSONException when an entry has no image, which ends the import
                // with only the slides added so far.
                elements.add(((BindElement) new BindElement().parse(obj))
                                .addImage(R.id.l_image, obj.getString("image"))
                                .addText(R.id.l_title, obj.optString("title"))
                );
            }
        }

        // Sorted by the elements' natural ordering.
        Collections.sort(elements);
    }
}
