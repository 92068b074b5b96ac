/*
 * Describes one page module: importFromJson fills it from a module JSON object with its id,
 * position, template, data URL, layer, visibility window and header texts, and getFragmentClass
 * names the fragment class that shows it. newInstance builds a subclass reflectively. Subclasses
 * can override importDataFromJson to read fetched content. setLoadedTime feeds
 * hasLeaseTimeFinished, while status and the public date range feed isModuleVisible. Ordering uses
 * position only, whereas equality and hashing use id and moduleId.
 */
package com.mivivik.library.Core.module;

import com.mivivik.library.Core.actions.ActionBank;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.templates.TemplateBank;
import com.mivivik.library.Core.templates.TemplateEntry;
import com.mivivik.library.Rest.RestEx2;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.data.TimeMonitor;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All subclasses should have suffix Module, which is cut off in {@link #toString()}.
 *
 */
public abstract class BaseModuleInfo implements Comparable<BaseModuleInfo> {
    /**
     * Needs a public no-argument constructor. Any failure, including a null class or the abstract
     * BaseModuleInfo itself, is logged and yields null, so callers must check the result.
     */
    public static BaseModuleInfo newInstance(Class<? extends BaseModuleInfo> clazz){
        try {
            return clazz.newInstance();
        } catch (Exception e) {
            Log.exs(e);
            return null;
        }
    }

    protected final ModuleType moduleType;
    protected int id;
    protected int position;
    /**
     * Starts as TemplateBank.INVALID, and importFromJson falls back to it for an unknown id, so
     * toString can call template.getId() after either step.
     */
    protected TemplateEntry template;
    protected int moduleId;
    protected int pageId;
    protected String jsonUrl;
    protected TargetLayer moduleLayer;
    protected boolean showPreLoader = false;
    /**
     * Stays 0 until setLoadedTime is called, and is only read by hasLeaseTimeFinished.
     */
    protected long loadedTime = 0;
    protected ModuleVisibility visibility = ModuleVisibility.DEFAULT_VISIBILITY;
    protected long publicDateFrom;
    protected long publicDateEnd;
    /**
     * 0 and 100 mean visible, and 200 means visible only inside the public date range (see
     * isModuleVisible).
     */
    protected int status;
    public IAction action;

    /**
     * After importFromJson these are never null: missing keys and the text "null" both become
     * empty strings.
     */
    String header = "";
    String subheader = "";

    public TargetLayer getModuleLayer() {
        return moduleLayer;
    }

    public BaseModuleInfo(ModuleType type, TargetLayer moduleLayer) {
        template = TemplateBank.INVALID;
        this.moduleType = type;
        this.moduleLayer = moduleLayer;
    }

    public BaseModuleInfo(ModuleType type) {
        this(type, TargetLayer.DEFAULT);
    }

    /**
     * Uses opt getters, so missing keys give defaults instead of exceptions: 0 for ids, status and
     * dates, -1 for module_id, an empty json_url, and no preloader unless preloader equals exactly
     * 1.
     */
    public void importFromJson(JSONObject jsonObject) throws JSONException {
        id = jsonObject.optInt("id");
        position = jsonObject.optInt("position");
        template = TemplateBank.getTemplateFromId(jsonObject.optInt("template"));
        if (template == null) template = TemplateBank.INVALID;
        jsonUrl = jsonObject.optString("json_url");
        moduleId = jsonObject.optInt("module_id", -1);
        action = ActionBank.createFromJson(jsonObject.optJSONObject("action"));
        showPreLoader = jsonObject.optInt("preloader", 0) == 1;
        visibility = ModuleVisibility.from(jsonObject.optString(""));

        header = jsonObject.optString("header", "");
        subheader = jsonObject.optString("subheader", "");
        status = jsonObject.optInt("status");
        publicDateFrom = jsonObject.optLong("public_date_from", 0);
        publicDateEnd = jsonObject.optLong("public_date_end", 0);

        // header may hold a JSON object with title and subtitle
        if(header != null && header.startsWith("{")) {
            // Example: {"title":"Sale","subtitle":"Today"} gives header Sale and subheader Today.
            // A missing title leaves the raw JSON text in header, a missing subtitle keeps the
            // subheader key's value, and a parse error only prints the stack trace.
            try {
                Header jHeader = RestEx2.getGson().fromJson(header, Header.class);
                if(jHeader.getTitle() != null) header = jHeader.getTitle();
                if(jHeader.getSubtitle() != null) subheader = jHeader.getSubtitle();
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Runs after the JSON split, so a JSON null, which optString returns as the text "null",
        // ends up empty.
        if("null".equals(header)) header = "";
        if("null".equals(subheader)) subheader = "";
    }

    @Override
    public int compareTo(BaseModuleInfo moduleInfo) {
        return position < moduleInfo.position ? -1 : (position == moduleInfo.position ? 0 : 1);
    }

    /**
     * Prints the template id as plain digits with no grouping separator, e.g. 12345 rather than
     * 12,345.
     */
    static DecimalFormat f5 = new DecimalFormat("#####");

    public ModuleType getModuleType() {
        return moduleType;
    }

    public boolean isShowPreLoader() {
        return showPreLoader;
    }

    public BaseModuleInfo setShowPreLoader(boolean showPreLoader) {
        this.showPreLoader = showPreLoader;
        return this;
    }

    public int getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public TemplateEntry getTemplate() {
        return template;
    }

    public int getModuleId() {
        return moduleId;
    }

    public int getPageId() {
        return pageId;
    }

    public BaseModuleInfo setPageId(int pageId) {
        this.pageId = pageId;
        return this;
    }

    public BaseModuleInfo setPosition(int position) {
        this.position = position;
        return this;
    }

    public BaseModuleInfo setJsonUrl(String jsonUrl) {
        this.jsonUrl = jsonUrl;
        return this;
    }

    public BaseModuleInfo setTemplate(TemplateEntry template) {
        this.template = template;
        return this;
    }

    public String getJsonUrl() {
        return this.jsonUrl;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Removes every "Module" from the simple class name, e.g. CarouselModule prints as
        // Carousel.
        sb.append(getClass().getSimpleName().replace("Module", ""));
        sb.append(" i/m(id)=");
        sb.append(id);
        sb.append("|");
        sb.append(moduleId);
        sb.append(", P=");
        sb.append(position);
        sb.append(", T=");
        sb.append(f5.format(template.getId()));
        sb.append(", ");
        // Schema URLs containing /api/schema/get-module are left out to keep the text short.
        if(jsonUrl != null && !jsonUrl.contains("/api/schema/get-module")) {
            sb.append("json=");
            sb.append(jsonUrl);
            sb.append(", ");
        }
        return sb.toString();
    }

    public String toStringShort() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName().replace("Module", ""));
        sb.append(" i/m(id)=");
        sb.append(id);
        sb.append("|");
        sb.append(moduleId);
        sb.append(", ");
        return sb.toString();
    }

    /**
     * False for a null template or no ids; otherwise true if any id matches, e.g. template 8 with
     * ids (3, 8) gives true.
     */
    public boolean isTemplateOneOf(int... templateIds) {
        if(template == null) return false;
        if(templateIds.length == 0) return false;

        for(int id: templateIds) {
            if(id == template.getId()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Also false for a null template or an empty id list, so it is not the plain negation of
     * isTemplateOneOf there; otherwise true only when no id matches.
     */
    public boolean isNotTemplateOneOf(int... templateIds) {
        if(template == null) return false;
        if(templateIds.length == 0) return false;

        for(int id: templateIds) {
            if(id == template.getId()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Empty hook for the module's fetched data. ListModuleInfoBase overrides it to read
     * productsCount.
     */
    public void importDataFromJson(JSONObject modulesArray) throws JSONException
    {

    }

    public abstract Class<? extends BaseModuleFragment> getFragmentClass();

    /**
     * A jsonUrl listed in RestEx2.getBlackList uses the shorter 15000 threshold instead of 30000,
     * so its lease ends sooner.
     */
    public boolean hasLeaseTimeFinished() {
        if(jsonUrl != null && RestEx2.getBlackList().contains(jsonUrl)) {
            return TimeMonitor.hasTimePassed(loadedTime, 15000);
        } else {
            return TimeMonitor.hasTimePassed(loadedTime, 30000);
        }
    }

    public void setLoadedTime(long loadedTime) {
        this.loadedTime = loadedTime;
    }

    public ModuleVisibility getVisibility() {
        return visibility;
    }

    /**
     * Status 0 or 100 is always visible and 200 only while Tools.isDateFromAndEndValid accepts the
     * range. Any other status, e.g. 300, is hidden.
     */
    public boolean isModuleVisible() {
        boolean inTime = Tools.isDateFromAndEndValid(publicDateFrom, publicDateEnd);

        return status == 0 || status == 100 || (status == 200 && inTime);
    }

    /**
     * Identity is the id and moduleId pair, matching hashCode, so modules of different subclasses
     * with the same pair are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseModuleInfo)) return false;

        BaseModuleInfo that = (BaseModuleInfo) o;

        if (getId() != that.getId()) return false;
        return getModuleId() == that.getModuleId();

    }

    @Override
    public int hashCode() {
        // Combines id and moduleId with the usual 31 multiplier, so equal modules hash alike.
        int result = getId();
        result = 31 * result + getModuleId();
        return result;
    }

    public String getHeader() {
        return header;
    }

    public BaseModuleInfo setHeader(String header) {
        this.header = header;
        return this;
    }

    public String getSubheader() {
        return subheader;
    }

    public BaseModuleInfo setSubheader(String subheader) {
        this.subheader = subheader;
        return this;
    }
}
