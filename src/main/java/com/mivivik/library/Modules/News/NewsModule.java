/*
 * Sets up the News module. A static block registers the showcase, list and details templates with
 * their layouts and adapters, and getFragmentClass picks the fragment from the current template
 * id. importFromJson reads the module configuration. importDataFromJson rebuilds the element list
 * from the "events" array and keeps the city filter. setJsonUrl records every URL it is given, so
 * a later configuration import reuses that URL in place of the configured one.
 */
package com.mivivik.library.Modules.News;

import com.mivivik.library.Actions.ActionPageSpecial;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ListModuleInfoBase;
import com.mivivik.library.Core.module.ModuleType;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Core.templates.TemplateRegisterHelper;
import com.mivivik.library.Custom.entity.ModuleHeader;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.Modules.News.adapters.NewsListAdapter;
import com.mivivik.library.Modules.News.adapters.NewsSimpleAdapter;
import com.mivivik.library.Modules.News.fragments.NewsDetailsFragment;
import com.mivivik.library.Modules.News.fragments.NewsFragment;
import com.mivivik.library.Modules.News.fragments.NewsListFragment;
import com.mivivik.library.Modules.News.model.FilterCity;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Json;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class NewsModule extends ListModuleInfoBase {

    static {
        // This block registers ids starting from 2901. getFragmentClass and importDataFromJson
        // test for 2902 and 2903, so any change to these registrations must be matched in those
        // checks.
        TemplateRegisterHelper.onModule(ModuleType.News)
                .checkFirstId(2901)
                .withAdapter(NewsSimpleAdapter.class)
                .register(1, "showcase", R.layout.template_news_showcase)
                .register(2, "list", R.layout.template_news_list, NewsListAdapter.class)
                .register(3, "details");
    }

    public NewsModule() {
        super(ModuleType.News);
    }

    /**
     * Any id other than 2902 or 2903, including the showcase template, gets NewsFragment.
     */
    @Override
    public Class<? extends BaseModuleFragment> getFragmentClass() {
        switch (template.getId()) {
            case 2902:
                return NewsListFragment.class;
            case 2903:
                return NewsDetailsFragment.class;
            default:
                return NewsFragment.class;
        }
    }

    @Override
    public void importFromJson(JSONObject json) throws JSONException {
        super.importFromJson(json);

        // This must follow super.importFromJson, which sets jsonUrl. A URL chosen earlier through
        // setJsonUrl, such as the backup URL set by NewsFragment, then overrides the configured
        // one when the configuration is imported again.
        if (lastFilteredUrl != null)
            this.jsonUrl = lastFilteredUrl;

        this.header = new ModuleHeader("Wydarzenia", null, "drawable://" + R.drawable.icon_disclosure_indicator_active, new ActionPageSpecial(SpecialPage.News));
        // The value is null when "json_backup_url" is absent. NewsFragment switches to this URL
        // when the primary one gives no elements.
        this.backupJsonUrl = json.optString("json_backup_url", null);
    }

    @Override
    public void importDataFromJson(JSONObject json) throws JSONException {
        super.importDataFromJson(json);
        // The list is cleared so that each data load replaces the previous elements instead of
        // adding to them.
        elements.clear();

        for (JSONObject arrayObj : Json.iterate(Json.optArray(json, "events"))) {
            // Entries for which Schema.isModuleVisible returns false on the serialized object are
            // left out.
            if(!Schema.isModuleVisible(arrayObj.toString()))
                continue;
            elements.add(new NewsElement().parse(arrayObj));
        }

        // Only the list template with no filter yet builds the city filter from the response.
        // Other templates get an empty FilterCity. A later load on the list template keeps the existing one.
        if (isTemplateOneOf(2902) && filterCity == null)
            filterCity = new FilterCity(json);
        else if (!isTemplateOneOf(2902))
            filterCity = new FilterCity();
    }

    @Override
    public BaseModuleInfo setJsonUrl(String jsonUrl) {
        // The URL is recorded before delegating, so importFromJson can restore it later.
        lastFilteredUrl = jsonUrl;
        return super.setJsonUrl(jsonUrl);
    }

    public FilterCity getFilterCity() {
        return filterCity;
    }

    /**
     * Stays null until the first data load.
     */
    public FilterCity filterCity;
    public String backupJsonUrl;
    public ModuleHeader header;
    public String lastFilteredUrl;
    public String lastSelection;
}
