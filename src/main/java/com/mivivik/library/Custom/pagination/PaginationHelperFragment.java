/*
 * Keeps a list module's paging position across saves, stops and restores, and reapplies a saved
 * search query to the module's URL. The position is the paging row's first item index and items
 * per page, plus the query parameter names; it comes from the live helper when state is saved, or
 * from a snapshot made in onStop, where the helper is disposed and dropped. loadSavedState reads
 * these values back and preFetch writes them into the module URL once, before the next fetch.
 */
package com.mivivik.library.Custom.pagination;

import android.os.Bundle;

import com.mivivik.library.Actions.ActionSearch;
import com.mivivik.library.AppConfig;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.ListModuleInfoBase;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Events.page.PaginationListener;
import com.mivivik.library.Modules.SearchBar.SearchBarModule;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.im.linq.Where;
import com.inverce.mod.events.Event;

import java.util.List;

public abstract class PaginationHelperFragment<T extends ListModuleInfoBase> extends BaseModuleFragment<T>  {
    // Paging variables
    protected PaginationHelper paginationHelper;
    /**
     * Saved and restored as is; when usePaginUrl is set it is put on the module before the
     * restored page URL is built.
     */
    protected String paginUrl;
    protected String startParam;
    protected String endParam;
    /**
     * -1 means no restored position.
     */
    protected int paginStateStart = -1;
    protected int paginStateLimit = -1;
    protected boolean usePaginUrl;
    /**
     * Paging position taken when the fragment stops, used when state is saved after the stop.
     */
    private Bundle stoppedPaginState;
    /**
     * Resetting the start alone is enough, since preFetch needs both values to differ from -1.
     */
    public void clearPagin() {
        paginStateStart = -1;
    }

    @Override
    protected void preFetch(T module) {
        super.preFetch(module);
        // Consumed once: both values go back to -1 so later fetches keep whatever URL the module
        // then has.
        if (paginStateStart != -1 && paginStateLimit != -1) {
            if (module != null) {
                if (usePaginUrl && paginUrl != null) {
                    module.setJsonUrl(paginUrl);
                }
                // paginStateStart holds the saved first item index of the page, e.g. 72 with a
                // limit of 36, passed with the restored parameter names.
                module.setJsonUrl(module.getUrlForPage(paginStateStart, paginStateLimit, startParam, endParam));
            }
            paginStateLimit = -1;
            paginStateStart = -1;
        }
    }

    @Override
    public void loadSavedState(Bundle bundle) {
        super.loadSavedState(bundle);
        if (bundle != null) {
            // Keys match those written by onSaveInstanceState and onStop; absent keys leave the
            // position unset.
            paginStateStart = bundle.getInt("pagination-start", -1);
            paginStateLimit = bundle.getInt("pagination-limit", -1);
            paginUrl = bundle.getString("pagination-url", null);
            startParam = bundle.getString("pagination-start-param", null);
            endParam = bundle.getString("pagination-end-param", null);
        }
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (paginationHelper != null && paginationHelper.getPagingRow() != null) {
            outState.putInt("pagination-start", paginationHelper.getPagingRow().getItemRange().getLower());
            outState.putInt("pagination-limit", paginationHelper.getPagingRow().getItemsPerPage());
            outState.putString("pagination-url", paginUrl);
            outState.putString("pagination-start-param", paginationHelper.getStartParam());
            outState.putString("pagination-end-param", paginationHelper.getEndParam());
        } else if (paginationHelper == null && stoppedPaginState != null) {
            outState.putAll(stoppedPaginState);
        }
    }
    @Override
    public void postLoadModule(T m, Exception error) {
        super.postLoadModule(m, error);
        // Handled once per search: the flag is removed from both the page and this fragment's
        // params when a non-audio search action targets this module.
        if(m!=null && Page.paramEq("report_search_result", true)) {
            if (Page.paramExist("search", ActionSearch.class)){
                ActionSearch act = Page.param(ActionSearch.class, "search");
                if(act!=null && act.getSearchType()!= ActionSearch.Type.AudioRecognizer && act.getModuleId() == m.getId()){
                    Page.paramRem("report_search_result");
                    params.remove("report_search_result");
                    if (error == null) {
                        int count = 0;
                        if(m.getElements()!=null){
                            count = Math.max(m.productsCount, m.getElements().size());
                        }
                    }
                    if(getParameter("query") instanceof String) {
                        String query = (String) getParameter("query");
                    }
                }
            }
        }
    }

    @Override
    public void loadedAllStates(Bundle bundle) {
        super.loadedAllStates(bundle);

        BasePageFragment page = getPage();
        if (module != null && page != null) {
            final int targetId = module.getId();
            // Finds search bars on the same page whose ActionSearch targets this module; only the
            // first match is used.
            List<SearchBarModule> modules = page.findModuleInfo(SearchBarModule.class, new Where<SearchBarModule>() {
                @Override
                public boolean select(SearchBarModule object) {
                    return object.action != null && object.action instanceof ActionSearch && ((ActionSearch) object.action).getModuleId() == targetId;
                }
            });
            if (modules.size() > 0) {
                try {
                    SearchBarModule searchModule = (SearchBarModule) modules.get(0);
                    if (searchModule != null && searchModule.action != null && searchModule.action instanceof ActionSearch) {
                        // The search bar's saved state sits under MOD_PREF plus its id; a saved
                        // query makes the action rewrite the module URL, and a null result keeps
                        // the URL.
                        Bundle query = bundle.getBundle(AppConfig.Mod.MOD_PREF + searchModule.getId());
                        if (query != null && query.getString("query", null) != null) {
                            if (module != null && module.getJsonUrl() != null && query.getString("query", null) != null) {
                                String json = ((ActionSearch) searchModule.action).reParse(module.getJsonUrl(), query);
                                if(json!=null)
                                    module.setJsonUrl(json);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure only logs and leaves the current URL.
                    Log.exs("Cant make query", e);
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The snapshot is taken before dispose drops the row; it is reset first so a helper
        // without a row leaves no stale snapshot.
        if (paginationHelper != null) {
            stoppedPaginState = null;
            if (paginationHelper.getPagingRow() != null) {
                stoppedPaginState = new Bundle();
                stoppedPaginState.putInt("pagination-start", paginationHelper.getPagingRow().getItemRange().getLower());
                stoppedPaginState.putInt("pagination-limit", paginationHelper.getPagingRow().getItemsPerPage());
                stoppedPaginState.putString("pagination-url", paginUrl);
                stoppedPaginState.putString("pagination-start-param", paginationHelper.getStartParam());
                stoppedPaginState.putString("pagination-end-param", paginationHelper.getEndParam());
            }
            paginationHelper.dispose();
        }
        paginationHelper = null;
    }

    /**
     * Disposes the previous helper so its row is removed, then announces the new helper's current
     * page; a null helper or one without a row is stored with no event.
     */
    public void setPaginationHelper(PaginationHelper helper){
        if(paginationHelper != null) {
            paginationHelper.dispose();
        }
        paginationHelper = helper;
        if (helper != null && helper.getPagingRow() != null) {
            Event.Bus.post(PaginationListener.class).onPageChanged(module, helper, helper.getPagingRow().getActPage());
        }
    }

}
