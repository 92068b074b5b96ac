/*
 * Base for list modules: it holds the element list, reads productsCount from fetched data, and
 * builds paged request URLs from the inherited jsonUrl.
 */
package com.mivivik.library.Core.module;

import android.net.Uri;

import com.mivivik.library.Rest.WebUtility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ListModuleInfoBase extends BaseModuleInfo {
    /**
     * Stays 0 until importDataFromJson gets a non-null object, then becomes -1 if that object
     * lacks productsCount.
     */
    public int productsCount = 0;
    protected ArrayList<BaseModuleElement> elements;

    public ListModuleInfoBase(ModuleType type) {
        super(type);
        elements = new ArrayList<>();
    }

    public ListModuleInfoBase(ModuleType type, TargetLayer sourceLayer) {
        super(type, sourceLayer);
        elements = new ArrayList<>();
    }

    public List<BaseModuleElement> getElements() {
        return elements;
    }

    @Override
    public void importFromJson(JSONObject jsonObject) throws JSONException {
        super.importFromJson(jsonObject);
    }

    @Override
    public void importDataFromJson(JSONObject modulesArray) throws JSONException {
        super.importDataFromJson(modulesArray);
        if(modulesArray != null) {
            productsCount = modulesArray.optInt("productsCount", -1);
        }
    }

    /**
     * Rewrites start only when the URL already has a start query parameter. Otherwise the URL, or
     * an empty string for a null jsonUrl, is returned unchanged.
     */
    public String getUrlForPage(int page) {


        String url = this.jsonUrl != null ? this.jsonUrl : "";
        if (Uri.parse(url).getQueryParameter("start")!=null) {
            url = WebUtility.setParam(url, "start", String.valueOf(page));
        }
        return url;
    }

    /**
     * Unlike the one-argument form, this always sets both named parameters through
     * WebUtility.setParam, whether or not they were already present.
     */
    public String getUrlForPage(int page, int offset, String startParamName, String offsetParamName) {
        String url = this.jsonUrl != null ? this.jsonUrl : "";

        Uri.parse(url);

        url = WebUtility.setParam(url, startParamName, String.valueOf(page));

        url = WebUtility.setParam(url, offsetParamName, String.valueOf(offset));

        return url;
    }

}
