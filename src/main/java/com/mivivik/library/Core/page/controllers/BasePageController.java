/*
 * A page fragment driven by a PageModel from the schema: it resolves the model from a page id,
 * picks its layout and drawer from that model, and manages the child module fragments that make up
 * the page. Pages are built with newInstance, which stores the id as an argument so that a
 * recreated fragment can reload the model in onCreate or onStart. The module helpers compare
 * attached child fragments against module lists and visibility. The lists they produce feed
 * cleanUpChildFragmentsWhere, which removes those fragments from a transaction and from the
 * loaded-module bookkeeping. addAutoScrollFromPreservedBundle restores a saved scroll position
 * until the user touches the page.
 */
package com.mivivik.library.Core.page.controllers;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.mivivik.library.Actions.ActionSearch;
import com.mivivik.library.AppLibMainActivity;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ModuleVisibility;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.page.tag.ExtraTag;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Core.templates.TemplateBank;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.DataSources.models.internal.PageModel;
import com.mivivik.library.Modules.NavigationBar.in_app.NavBarUtils;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.Util;
import com.mivivik.library.Utility.im.linq.Linq;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class BasePageController extends BasePageFragment {
    /**
     * -1 means no page id is known; onCreate overwrites it from the PAGE_ID argument with the same
     * default.
     */
    protected int page_id = -1;
    protected PageModel pageModel;

    /**
     * Any reflection failure, such as a class without an accessible no-argument constructor, makes
     * this return null, so callers must check the result. The id is written both to the arguments
     * and to the field: the field serves this fresh instance, and the argument survives
     * recreation, when the directly set pageModel is gone.
     */
    public static <T extends  BasePageController> BasePageFragment newInstance(Class<T> clazz, PageModel model, HashMap<String, Object> params)
    {
        try
        {
            T fragment = clazz.newInstance();
            fragment.addArgumentInt(PAGE_ID, model.getId());
            fragment.page_id = model.getId();
            fragment.pageModel = model;
            // Only product pages use the slide in and out animation.
            fragment.useSlideInOutAnimation = model.getSpecialPage() == SpecialPage.ProductPage;
            if(params != null) fragment.putAllParams(params);
            return fragment;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.page_id = getArgumentInt(PAGE_ID, -1);
        // Keeps a model handed in by newInstance and looks one up by id only when none was set, as
        // after recreation.
        if(pageModel == null) pageModel = Schema.getPage(page_id);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (pageModel != null && pageModel.isMainPage()) {
            module_main_scroll.setBackgroundResource(R.color.ek_background_gray);
        }
        Log.i("Fragment onViewCreated: " + getFragmentTagName());
    }

    @Override
    protected int getPageLayoutRes() {
        if (pageModel.getSpecialPage() == SpecialPage.Home)
            return R.layout.page_basic_top_bar;
        return R.layout.page_basic;
    }

    @Override
    public boolean shouldAttachDrawer() {
        return pageModel != null && pageModel.hasTag(ExtraTag.HAS_DRAWER_MENU);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A second lookup for when the model was still missing after onCreate.
        if (pageModel == null) pageModel = Schema.getPage(page_id);

        // Records this page as the last one shown for the navigation bar on every start.
        NavBarUtils.setLastPageId(getPageId());
        Log.i("Fragment onStart: " + getFragmentTagName());
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i("Fragment onStop: " + getFragmentTagName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("Fragment onDestroy: " + getFragmentTagName());
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("Fragment onResume: " + getFragmentTagName());
        // Coming back to the home page asks the main activity to refresh the schema; any other
        // host activity is left alone.
        if (isPage(-1, SpecialPage.Home)) {
            FragmentActivity act = getActivity();
            if (act instanceof AppLibMainActivity)
                ((AppLibMainActivity) act).refreshSchemaOnHome();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i("Fragment onPause: " + getFragmentTagName());
    }

    public PageModel getPageModel() {
        return pageModel;
    }

    @Override
    public int getPageId() {
        return page_id;
    }

    @Override
    public String getFragmentTagName() {
        return super.getFragmentTagName() + "page_id:" + page_id;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i("Fragment onDestroyView: " + getFragmentTagName());
    }

    /**
     * Falls back in order: the model's title, then the model's special-page tag, then the
     * fragment's own special-page tag when the model's is INCORRECT, then an empty string. Only a
     * missing model defers to the superclass.
     */
    @Override
    public String getPageName() {
        if(pageModel != null) {
            if(!Util.nullOrEmpty(pageModel.getTitle()))
                return pageModel.getTitle();
            SpecialPage pageTag = pageModel.getSpecialPage();
            if (pageTag == SpecialPage.INCORRECT) pageTag = specialPage();
            if(pageTag != null && pageTag != SpecialPage.INCORRECT && !Util.nullOrEmpty(pageTag.getLocalizedJsonName()))
                return pageTag.getLocalizedJsonName();
            return "";
        }
        return super.getPageName();
    }


    /**
     * Does nothing unless a preserved bundle with a "scroll-act" value and both views exist.
     * Module content can change the container's height after layout, so the saved offset is
     * reapplied each time the measured height changes, for example from 800 to 1600, rather than
     * once.
     */
    public void addAutoScrollFromPreservedBundle() {
        if (preservedBundle != null && module_main_scroll != null && modules_main != null) {
            final int scrollTo = preservedBundle.getInt("scroll-act", -1);
            if (scrollTo != -1) {
                // re-apply the saved scroll position whenever the module container changes height
                final View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {
                    int oldHeight = 0;
                    @Override
                    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        if (oldHeight != v.getMeasuredHeight()) {
                            oldHeight = v.getMeasuredHeight();
                            module_main_scroll.setScrollY(scrollTo);
                        }
                    }
                };
                // the first touch by the user stops the automatic scrolling
                module_main_scroll.setOnTouchListener(addToObjectMapping(objectMapToRemoveOnPause, module_main_scroll, (View.OnTouchListener) (view, event) -> {
                    removeObjectFromMapping(objectMapToRemoveOnPause, modules_main, listener, true);
                    module_main_scroll.setOnTouchListener(null);
                    // Returning false lets the touch carry on to the scroll view, so the user's
                    // first gesture still scrolls normally.
                    return false;
                }));
                modules_main.addOnLayoutChangeListener(listener);
                addToObjectMapping(objectMapToRemoveOnPause, modules_main, listener);
            }
        }
    }

    /**
     * Rewrites the module's JSON url for each search target whose id equals this module's id. One
     * module can match several targets and is rewritten once per match, and audio-recognizer
     * searches use the song-and-author variant.
     */
    @Deprecated
    protected void applyInteractions(ActionSearch search, BaseModuleInfo info) {
        if(search == null) return;
        if(search.getModuleId() == info.getId()) {
            if(search.getSearchType() != ActionSearch.Type.AudioRecognizer) {
                info.setJsonUrl(search.reParse(info.getJsonUrl(), params));
            } else {
                info.setJsonUrl(search.reParseSongAndAuthor(info.getJsonUrl(), params));
            }
        }

        if(search.getCategoryId() == info.getId()) {
            info.setJsonUrl(search.reParseCategory(info.getJsonUrl(), params));
        }

        if(search.getModulePerformers() == info.getId()) {
            info.setJsonUrl(search.reParseAuthor(info.getJsonUrl(), params));
        }
    }

    /**
     * Keeps the modules that match the requested visibility, report themselves visible and have a
     * valid template, in their input order.
     */
    public List<BaseModuleInfo> filterModules(List<BaseModuleInfo> modules, ModuleVisibility hasVisibility) {
        List<BaseModuleInfo> visibleModules = new ArrayList<>();
        for (BaseModuleInfo module : modules) {
            if (hasVisibility.hasVisibility(module.getVisibility()) && module.isModuleVisible() && module.getTemplate() != TemplateBank.INVALID)
                visibleModules.add(module);
        }
        return visibleModules;
    }

    public List<BaseModuleFragment> attachedModuleFragments() {
        return attachedModuleFragments(null);
    }

    /**
     * With a null filter, every attached BaseModuleFragment is returned; otherwise a fragment is
     * kept only if its module is in the list by equals. Child fragments that are not module
     * fragments are always skipped.
     */
    public List<BaseModuleFragment> attachedModuleFragments(List<BaseModuleInfo> filterModules) {
        List<BaseModuleFragment> children = new ArrayList<>();
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment frag : fragments) {
                if (frag instanceof BaseModuleFragment) {
                    if (filterModules != null) {
                        if(filterModules.indexOf( ((BaseModuleFragment) frag).getModule()) != -1) {
                            children.add(((BaseModuleFragment) frag));
                        }
                    } else {
                        children.add(((BaseModuleFragment) frag));
                    }
                }
            }
        }
        return children;
    }

    public List<BaseModuleFragment> notChangedModuleFragments(final ModuleVisibility moduleVisibility) {
        return Linq.find(attachedModuleFragments(), module -> moduleVisibility.hasVisibility(module.getModule().getVisibility()));
    }

    /**
     * All attached fragments except the ones notChangedModuleFragments keeps, so those whose
     * module visibility does not match moduleVisibility.
     */
    public List<BaseModuleFragment> toRemoveModuleFragments(ModuleVisibility moduleVisibility) {
        List<BaseModuleFragment> toRemove = attachedModuleFragments();
        toRemove.removeAll(notChangedModuleFragments(moduleVisibility));
        return toRemove;
    }

    public List<BaseModuleInfo> attachedModulesInStack() {
        List<BaseModuleInfo> info = new ArrayList<>();
        for (BaseModuleFragment moduleFragment: attachedModuleFragments() ) {
            info.add(moduleFragment.getModule());
        }
        return info;
    }

    /**
     * Copies allModules first, so the caller's list is untouched, then drops the modules already
     * attached; the result is what still has to be added.
     */
    public List<BaseModuleInfo> modulesExceptAttachedInStack(List<BaseModuleInfo> allModules) {
        List<BaseModuleInfo> toAdd = new ArrayList<>(allModules);
        toAdd.removeAll(attachedModulesInStack());
        return toAdd;
    }

    /**
     * CleanUp
     */
    public FragmentTransaction cleanUpChildFragmentsWhere(FragmentTransaction transaction, List<BaseModuleFragment> toRemove) {
        // Only queues removals, so the caller still has to commit the returned transaction. Each
        // fragment is also dropped from loadedModules and from every weak entry in
        // loadedModulesInfo that refers to its module.
        for (BaseModuleFragment frag: toRemove) {
            transaction.remove(frag);
            loadedModules.remove(frag);
            List<WeakReference<BaseModuleInfo>> infos = Linq.find(loadedModulesInfo, mi -> mi.get().equals(frag.getModule()));
            loadedModulesInfo.removeAll(infos);
        }
        return transaction;
    }
}
