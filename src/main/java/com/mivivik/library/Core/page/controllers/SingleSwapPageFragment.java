/*
 * Builds a page by placing its schema-defined modules into the child fragment manager, filtered by
 * the user's current visibility. fastLoad runs from onCreateView and from userStateChanged. It
 * removes fragments in one transaction, flushes it, then adds or re-attaches modules in a second
 * transaction, and finally gives each loaded module the preserved state bundle.
 * onSaveInstanceState writes that bundle, and fastLoad passes it back to the modules, including
 * after a return from the back stack.
 */
package com.mivivik.library.Core.page.controllers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.core.app.FragmentTransactionBugFixHack;
import androidx.core.widget.NestedScrollView;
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
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.data.TimeMonitor;
import com.mivivik.library.Utility.im.linq.Linq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleSwapPageFragment extends BasePageController {
    /**
     * Visibility used by the last fastLoad; onCreateView reloads when User.getVisibility() no
     * longer matches it.
     */
    private ModuleVisibility loadedModulesVisibility;

    /**
     * Passes this class to the generic factory, so the page model and params are handled there.
     */
    public static BasePageFragment newInstance(PageModel model, HashMap<String, Object> params) {
        return newInstance(SingleSwapPageFragment.class, model, params);
    }

    private boolean modulesAdded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        modulesAdded = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        try {
            // An exception while loading is only logged, so the inflated view is still returned
            // and the page shows without its modules.
            if (!modulesAdded || loadedModulesVisibility != User.getVisibility()) fastLoad();
        } catch (Exception e) {
            Log.exs("SingleSwapPage", e);
        }
        return view;
    }

    protected void fastLoad() {
        TimeMonitor.TimeWatch watch = TimeMonitor.GLOBAL.watch("PAGE.Loading");
        Log.w("Loading page, adding fragments");

        // When returning from the back stack, the last preserved instance bundle is taken, and the
        // modules receive it at the end of this method.
        if(pageState.equals(PageState.FROM_BACK)){
            SearchBarDialogStatePreserver.restore(this);
            preservedBundle = InstancePreserver.get().getLast(this);
        }

        // Serializes whole loads against any other block synchronized on this page, so two loads
        // cannot interleave their transactions.
        synchronized (this) {
            addAutoScrollFromPreservedBundle();

            // Captured once so that filtering, fragment removal and the later comparison in
            // onCreateView all use the same value.
            loadedModulesVisibility = User.getVisibility();
            Log.w("SD: " + loadedModulesVisibility);

            List<BaseModuleInfo> modsAll = Schema.getModules(page_id, getModuleParamsForPage());
            List<BaseModuleInfo> modsToLoad = filterModules(modsAll, loadedModulesVisibility);
            List<BaseModuleInfo> modsStack = modulesExceptAttachedInStack(modsToLoad);
            List<BaseModuleFragment> modsAttached = attachedModuleFragments();

            // when some modules are not yet attached, the attached ones are cleaned up and re-attached
            boolean revalidates = modsStack.size() > 0;
            Log.i("Page", "Loading page: " + page_id);

            FragmentManager mgr = this.getChildFragmentManager();
            for (Map.Entry<String, Object> stringObjectEntry : params.entrySet()) {
                Log.i("Page.Par", stringObjectEntry.getKey() + "=" + stringObjectEntry.getValue());
            }

            autoRunInf();
            editModules(modsToLoad);
            ActionSearch defaultSearch = (ActionSearch) getParameter("search");

            // When revalidating, every attached module fragment is removed here, and the loading
            // loop below re-attaches those same instances by module id; otherwise only the
            // fragments that toRemoveModuleFragments picks for the current visibility are removed.
            if (revalidates) {
                FragmentTransaction cleaningTransaction = mgr.beginTransaction();
                cleanUpChildFragmentsWhere(cleaningTransaction, modsAttached);
                cleaningTransaction.commitAllowingStateLoss();
            }  else {
                List<BaseModuleFragment> toRemove = toRemoveModuleFragments(loadedModulesVisibility);

                if (toRemove.size() > 0) {
                    FragmentTransaction cleaningTransaction = mgr.beginTransaction();
                    cleanUpChildFragmentsWhere(cleaningTransaction, toRemove);
                    cleaningTransaction.commitAllowingStateLoss();
                }
            }

            // Forces the cleanup commit to run now, so the loading transaction starts from the
            // already cleaned fragment list.
            mgr.executePendingTransactions();
            FragmentTransactionBugFixHack.reorderIndices(mgr);

            FragmentTransaction loadingTransaction = mgr.beginTransaction();

            for (BaseModuleInfo info : modsToLoad) {
                Log.i("Page.Mod", info.toString());

                // Modules already present or with an invalid template are not added again, but
                // moduleCreated is still reported with the fragment found for that id.
                if ((containsModule(info.getId()) || info.getTemplate() == TemplateBank.INVALID)) {
                    Log.w("Will not load module as this might be duplicate, or invalid", info);
                    moduleCreated(findFirstFragmentWithId(BaseModuleFragment.class, info.getId()));
                } else {
                    applyInteractions(defaultSearch, info);
                    if (revalidates) {
                        // The existing instance is reused when one matches the id, which keeps its
                        // state; a module with no match gets a new fragment.
                        BaseModuleFragment f = Linq.yieldFirst(modsAttached, Linq.WhereModule(Linq.WhereModuleId(info.getId())));
                        if (f != null) {
                            attachFragment(f, loadingTransaction, -1, info);
                        }
                        else
                            loadModule(info, loadingTransaction, params);
                    } else {
                        loadModule(info, loadingTransaction, params);
                    }
                }
            }

            // commitAllowingStateLoss does not throw when the host state is already saved, for
            // example when userStateChanged triggers a load.
            loadingTransaction.commitAllowingStateLoss();

            try {
                // Iterates a copy so that changes to loadedModules during loadedAllStates cannot
                // cause a ConcurrentModificationException; modules with id -1 are skipped because
                // no state is ever saved under that id.
                ArrayList<BaseModuleFragment> loadedModulesListCopy = new ArrayList<>(loadedModules);
                for (BaseModuleFragment fragment : loadedModulesListCopy) {
                    if(preservedBundle != null && fragment != null && fragment.getModuleId() != -1){
                        fragment.loadedAllStates(preservedBundle);
                    }
                }
            } catch (Exception e) {
                Log.exs(e);
            }
        }

        watch.done();
    }


    @Override
    public void reloadContent(boolean withCache) {
        // withCache is not used; each non-null module reloads with a null argument.
        for (BaseModuleFragment module : loadedModules) {
            if(module != null) module.reload(null);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("page_id", page_id);

        // Scroll position is saved for a ScrollView or a NestedScrollView; any other view saves
        // nothing.
        if(module_main_scroll != null){
            if(module_main_scroll instanceof ScrollView)
                outState.putInt("scroll-act", ((ScrollView)module_main_scroll).getScrollY());
            else
                if(module_main_scroll instanceof NestedScrollView)
                    outState.putInt("scroll-act", ((NestedScrollView)module_main_scroll).getScrollY());
        }

        // A single bundle is reused until a module writes into it, then it is stored and replaced.
        // For example, if module 7 writes a key, the bundle is stored under MOD_PREF + 7. A module
        // that writes nothing leaves the bundle empty for the next module. What a module with id
        // -1 writes is discarded.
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

        // Kept so that a later fastLoad in this instance can hand the same states back to the
        // modules.
        this.preservedBundle = outState;
    }

    @Override
    public void userStateChanged(User user, ModuleVisibility prevState, ModuleVisibility curState) {
        super.userStateChanged(user, prevState, curState);
        // Reloads against the new visibility, so modules the user may no longer see are removed
        // and newly allowed ones are added.
        fastLoad();
    }
}
