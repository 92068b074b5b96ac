/*
 * Builds a tabbed page with two groups of module fragments. The first group, the tab layer matched
 * for this page id, stays across tab switches. The second group, the modules of the active tab's
 * own page, is swapped on each tab change. Tab changes arrive over the event bus while the
 * fragment is resumed. onTabChanged caches the tab page's modules in modulesOnPages, removes every
 * non-tab-layer fragment and loads the new list. fastLoad loads the tab layer and then the active
 * tab's list, both with revalidation, and is also rerun when the user state changes. State saving
 * mirrors the single page, and the preserved bundle is passed to the modules after each load.
 */
package com.mivivik.library.Core.page.controllers;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.core.app.FragmentTransactionBugFixHack;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mivivik.library.Actions.ActionSearch;
import com.mivivik.library.AppConfig;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ModuleVisibility;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.templates.TemplateBank;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.DataSources.models.internal.PageModel;
import com.mivivik.library.Modules.SearchBar.dialog.SearchBarDialogStatePreserver;
import com.mivivik.library.Modules.TabView.TabViewModule;
import com.mivivik.library.Modules.TabView.bus.TabChangedListener;
import com.mivivik.library.Modules.TabView.model.TabElement;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.data.TimeMonitor;
import com.mivivik.library.Utility.im.linq.Linq;
import com.inverce.mod.events.Event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabbedPageFragment extends BasePageController implements TabChangedListener {
    /**
     * Last tab passed to onTabChanged; fastLoad and onStart use it to reload that tab's modules.
     */
    TabElement actTab;

    TabViewModule tabViewModule;

    public static BasePageFragment newInstance(PageModel model, HashMap<String, Object> params) {
        return BasePageController.newInstance(TabbedPageFragment.class, model, params);
    }

    private boolean modulesAdded = false;

    /**
     * Module lists keyed by tab pageId, each filled only once per key; it is recreated in
     * onCreate, so later schema changes appear only after the fragment is created again.
     */
    SparseArray<List<BaseModuleInfo>> modulesOnPages;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        modulesAdded = false;

        modulesOnPages = new SparseArray<>();
    }

    private ModuleVisibility loadedModulesVisibility;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        try {
            // A failure while loading is logged and the view is still returned, as on the single
            // page.
            if(!modulesAdded || loadedModulesVisibility != User.getVisibility() ) fastLoad();

        } catch (Exception e) {
            Log.exs("TabbedPage", e);
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A direct call rather than a bus event, because the bus registration only happens later
        // in onResume.
        if(actTab != null) onTabChanged(actTab);
    }

    protected void fastLoad(){
        TimeMonitor.TimeWatch watch = TimeMonitor.GLOBAL.watch("PAGE.Loading");
        Log.w("Loading page, adding fragments");

        if(pageState.equals(BasePageFragment.PageState.FROM_BACK)){
            SearchBarDialogStatePreserver.restore(this);
            preservedBundle = InstancePreserver.get().getLast(this);
        }

        List<BaseModuleInfo> modsAll = Schema.getModules(page_id, getModuleParamsForPage());
        // Tab-layer modules for this page; fastClearModules never removes these, so they survive
        // tab switches.
        List<BaseModuleInfo> tabModules = Linq.find(modsAll, Linq.WhereTabLayer(getPageId()));
        List<TabViewModule> tmp = Linq.find(TabViewModule.class, modsAll, Linq.ANY());

        addAutoScrollFromPreservedBundle();
        fastLoadModules(tabModules,true);

        // The active tab's list is loaded after the tab layer and is revalidated too. If that tab
        // has no entry yet, tabModules is stored under its pageId first.
        if(actTab != null) {
            if (modulesOnPages.get(actTab.pageId) == null)
                modulesOnPages.put(actTab.pageId, tabModules);

            fastLoadModules(modulesOnPages.get(actTab.pageId),true);
        }

        // With no TabViewModule among the schema modules, the method returns and tabViewModule
        // keeps its previous value.
        if(tmp.size() == 0){
            return;
        }

        tabViewModule = tmp.get(0);

        watch.done();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("page_id", page_id);

        // Only a ScrollView's position is saved under "scroll-act"; other scroll containers save
        // nothing.
        if(module_main_scroll != null && module_main_scroll instanceof ScrollView){
            outState.putInt("scroll-act", ((ScrollView)module_main_scroll).getScrollY());
        }

        // A single bundle is reused until a module writes into it, then it is stored under
        // MOD_PREF + module id and replaced. What a module with id -1 writes is dropped.
        Bundle moduleStates = new Bundle();
        if(loadedModules != null){
            for (BaseModuleFragment loadedModule : loadedModules) {
                if (loadedModule != null) {
                    loadedModule.onSaveInstanceState(moduleStates);

                    if(moduleStates.size() > 0){
                        if(loadedModule.getModuleId() != -1){
                            outState.putBundle(AppConfig.Mod.MOD_PREF + loadedModule.getModuleId(), moduleStates);
                        }
                        moduleStates = new Bundle();
                    }

                }
            }
        }

        this.preservedBundle = outState;
    }


    @Override
    public void onTabChanged(TabElement activeTab) {
        // On the first visit to a tab, the modules of that tab's page are fetched, leaving out
        // those on this page's tab layer, and the result is cached.
        if(modulesOnPages.get(activeTab.pageId) == null) {
            List<BaseModuleInfo> modsInPage = Schema.getModules(activeTab.pageId, getModuleParamsForPage());
            List<BaseModuleInfo> modsNotTab = Linq.find(modsInPage, Linq.Not(Linq.WhereTabLayer(getPageId())));

            modulesOnPages.put(activeTab.pageId, modsNotTab);
        }

        this.actTab = activeTab;
        // The previous tab's modules are cleared first, so loading without revalidation cannot
        // leave stale fragments next to the new ones.
        fastClearModules();
        fastLoadModules(modulesOnPages.get(activeTab.pageId),false);

        if (module_main_scroll != null) {
            // Each newly shown tab starts scrolled to the top.
            this.module_main_scroll.setScrollY(0);
        }
    }

    /**
     * Removes every child module fragment that is not on the tab layer and drops it from
     * loadedModules. It uses a plain commit(), so it must run before the host saves its state, or
     * the commit throws IllegalStateException.
     */
    public synchronized void fastClearModules(){
        FragmentManager mgr = this.getChildFragmentManager();
        List<Fragment> fragmentList = mgr.getFragments();
        // With no child fragments there is nothing to remove.
        if(fragmentList == null){
            return;
        }

        List<BaseModuleFragment> fragments = Linq.find(BaseModuleFragment.class, fragmentList, Linq.WhereModule(Linq.Not(Linq.WhereTabLayer(getPageId()))));
        if(fragments.size() > 0) {
            FragmentTransaction cleaningTransaction = mgr.beginTransaction();
            for (BaseModuleFragment fragment : fragments) {
                cleaningTransaction.remove(fragment);
                loadedModules.remove(fragment);
            }
            cleaningTransaction.commit();
        }
    }

    /**
     * Adds fragments for one list of modules. If alsoRevalidate is false, nothing is removed,
     * revalidates stays false, and every module that is not skipped gets a new fragment from
     * loadModule.
     */
    public synchronized void fastLoadModules(List<BaseModuleInfo> mods, boolean alsoRevalidate) {
        // Updated on every call, so onCreateView compares against the visibility of the most
        // recent load, whether it came from a tab change or from fastLoad.
        loadedModulesVisibility = User.getVisibility();
        List<BaseModuleInfo> modsToLoad = filterModules(mods, loadedModulesVisibility);

        boolean revalidates = false;
        List<BaseModuleFragment> modsAttached = new ArrayList<>();
        Log.i("Page", "Loading page: " + page_id);

        FragmentManager mgr = this.getChildFragmentManager();
        for (Map.Entry<String, Object> stringObjectEntry : params.entrySet()) {
            Log.i("Page.Par", stringObjectEntry.getKey() + "=" + stringObjectEntry.getValue());
        }

        autoRunInf();
        editModules(modsToLoad);
        ActionSearch defaultSearch = (ActionSearch) getParameter("search");

        if(alsoRevalidate) {
            revalidates = modulesExceptAttachedInStack(modsToLoad).size() > 0;
            // Only fragments for modules in this list are collected, so revalidating one group
            // does not re-attach fragments of the other group.
            modsAttached = attachedModuleFragments(mods);

            if (revalidates) {
                FragmentTransaction cleaningTransaction = mgr.beginTransaction();
                cleanUpChildFragmentsWhere(cleaningTransaction, modsAttached);
                cleaningTransaction.commitAllowingStateLoss();
            } else {
                List<BaseModuleFragment> toRemove = toRemoveModuleFragments(loadedModulesVisibility);

                if (toRemove.size() > 0) {
                    FragmentTransaction cleaningTransaction = mgr.beginTransaction();
                    cleanUpChildFragmentsWhere(cleaningTransaction, toRemove);
                    cleaningTransaction.commitAllowingStateLoss();
                }
            }
        }

        // Runs even without cleanup, so the commit from fastClearModules finishes before the
        // loading transaction begins.
        mgr.executePendingTransactions();
        FragmentTransactionBugFixHack.reorderIndices(mgr);

        FragmentTransaction loadingTransaction = mgr.beginTransaction();
        for (BaseModuleInfo info : modsToLoad) {
            Log.i("Page.Mod", info.toString());

            // Modules already present or with an invalid template are skipped; unlike the single
            // page, no moduleCreated call is made for them.
            if ((containsModule(info.getId()) || info.getTemplate() == TemplateBank.INVALID)) {
                Log.w("Will not load module as this might be duplicate", info);
            } else {
                applyInteractions(defaultSearch, info);
                if (revalidates) {
                    BaseModuleFragment f = Linq.yieldFirst(modsAttached, Linq.WhereModule(Linq.WhereModuleId(info.getId())));
                    if (f != null)
                        attachFragment(f, loadingTransaction, -1, info);
                    else
                        loadModule(info, loadingTransaction, params);
                } else {
                    loadModule(info, loadingTransaction, params);
                }
            }
        }

        loadingTransaction.commitAllowingStateLoss();

        // A copy is iterated so that changes to loadedModules during loadedAllStates cannot cause
        // a ConcurrentModificationException; modules with id -1 have no saved state and are
        // skipped.
        try {
            ArrayList<BaseModuleFragment> loadedModulesListCopy = new ArrayList<>(loadedModules);
            for (BaseModuleFragment fragment : loadedModulesListCopy) {
                if (preservedBundle != null && fragment != null && fragment.getModuleId() != -1) {
                    fragment.loadedAllStates(preservedBundle);
                }
            }
        } catch (Exception e) {
            Log.exs(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tab change events are received only between onResume and onPause.
        Event.Bus.register(TabChangedListener.class, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        Event.Bus.unregister(TabChangedListener.class, this);


    }

    @Override
    public void userStateChanged(User user, ModuleVisibility prevState, ModuleVisibility curState) {
        super.userStateChanged(user, prevState, curState);

        // Re-runs the full load so that both the tab layer and the active tab's modules are
        // filtered by the new visibility.
        fastLoad();
    }

}
