/*
 * A base page fragment that inflates a page layout with named module layers. It builds module
 * fragments from module info and queues them into those layers through a FragmentTransaction the
 * caller supplies. It keeps a list of loaded module fragments and a matching list of weakly held
 * module info, used for lookups and for working out the content height. onStart registers page,
 * overlap, user and drawer listeners on the event bus and runs load(); onResume registers
 * navigation watching and routes snackbars into the page's holder, and onPause and onStop undo
 * these. The collections are created in onCreate, so loadModule, attachFragment, getLoadedModules
 * and getViewControllerByModInfoId need onCreate to have run. Before navigating away,
 * preFragmentNavigation passes the page to InstancePreserver and sets pageState to FROM_BACK when
 * the page is kept rather than finished.
 */
package com.mivivik.library.Core.page;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.mivivik.library.AppConfig;
import com.mivivik.library.AppLibMainActivity;
import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Core.module.BaseModuleElement;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.ModuleVisibility;
import com.mivivik.library.Core.module.TargetLayer;
import com.mivivik.library.Core.page.controllers.BasePageController;
import com.mivivik.library.Core.page.controllers.InstancePreserver;
import com.mivivik.library.Core.page.controllers.SingleSwapPageFragment;
import com.mivivik.library.Core.page.controllers.TabbedPageFragment;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Core.view.BaseViewFragment;
import com.mivivik.library.DataSources.models.internal.PageModel;
import com.mivivik.library.Events.PageListener;
import com.mivivik.library.Events.navigation.DrawerMenuListener;
import com.mivivik.library.Events.navigation.NavigationWatchListener;
import com.mivivik.library.Events.page.PageOverlap;
import com.mivivik.library.Events.states.UserListener;
import com.mivivik.library.Modules.MiviVikNavigation.views.TopNavBar;
import com.mivivik.library.R;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.Screen;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.Util;
import com.mivivik.library.Utility.data.ModuleParams;
import com.mivivik.library.Utility.im.linq.Where;
import com.mivivik.library.Utility.media.MusicPlayer;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Ui;
import com.inverce.mod.events.Event;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * This class contains all the base functionalities that are inside every page or controller.
 */
public abstract class BasePageFragment extends BaseViewFragment
        implements PageListener, PageOverlap, UserListener, DrawerMenuListener, NavigationWatchListener {

    /**
     * Keys for page arguments; AUTORUN names a parameter holding a Runnable that autoRunInf runs
     * and then removes.
     */
    public static String PAGE_ID           = "PAGE_FRAGMENT.ARG_PAGE_ID";
    public static String AUTORUN           = "autorun";
    public static String PAGE_ID_TYPE      = "PAGE_FRAGMENT.ARG_PAGE_TYPE";
    public static String PAGE_ID_NAME      = "PAGE_FRAGMENT.ARG_PAGE_NAME";

    /**
     * Layer containers looked up by id in onCreateView; any id the inflated layout lacks leaves
     * its field null, and getLayer and getLayerSize map TargetLayer values onto these fields.
     */
    protected ViewGroup modules_main, modules_top, modules_bottom, module_main_scroll, modules_overlay,
        modules_content_overlay, modules_content_single, modules_coordinator, modules_root;
    /**
     * Not assigned in this class; every drawer method here checks it for null first, and
     * inflateWithMenu passes it as the inflation parent.
     */
    protected DrawerLayout drawerLayout;
    protected RecyclerView pageSnackbarHolder;

    /**
     * Per-module saved state, keyed by AppConfig.Mod.MOD_PREF plus the module id; moduleCreated
     * reads from it only when it is non-null.
     */
    protected Bundle preservedBundle;
    /**
     * Maps a view, held as a weak key, to the listeners attached to it, so onPause can detach them
     * through removeObject; entries are added with addToObjectMapping, and a discarded view drops
     * out without explicit removal.
     */
    protected WeakHashMap<Object, List<Object>> objectMapToRemoveOnPause;
    /**
     * Module fragments added through attachFragment, in load order; this class only appends to it.
     */
    protected ArrayList<BaseModuleFragment> loadedModules;
    /**
     * Kept in step with loadedModules, same order, but weakly referenced so module info can be
     * collected; readers skip cleared references.
     */
    protected ArrayList<WeakReference<BaseModuleInfo>> loadedModulesInfo;

    protected boolean useSlideInOutAnimation;
    /**
     * FRESH until preFragmentNavigation runs with finish false, then FROM_BACK; InstancePreserver
     * receives it as a fresh flag.
     */
    protected PageState pageState = PageState.FRESH;

    public enum PageState {FRESH, FROM_BACK}

    public BasePageFragment(){}
    public BasePageFragment(@LayoutRes int layout) {
        super(layout);
    }

    // -------------------------------------------------------------------------------------------
    //
    // Instance creation
    //
    // -------------------------------------------------------------------------------------------

    /**
     * This method creates instance of {@link SingleSwapPageFragment} or {@link TabbedPageFragment}
     * depending on {@link PageModel#isTabbedPage()} property.
     */
    public static BasePageFragment newInstanceForPage(PageModel pageModel, HashMap<String, Object> params) {
        // A null model falls through to SingleSwapPageFragment.
        if (pageModel != null && pageModel.isTabbedPage()) {
            return TabbedPageFragment.newInstance(pageModel, params);
        } else {
            return SingleSwapPageFragment.newInstance(pageModel, params);
        }
    }

    /**
     * Screen height without status bar, bottom navigation margin and heights of loaded
     * top and bottom layer modules.
     * @return expected content height or -1 when no module info list exists
     */
    public int getExpectedContentSize() {
        // Returns -1 before onCreate creates the list. Example: screen height 1920, status bar 60,
        // bottom margin 0, 3 dp at density 2 giving 6 px, one TOP module of height 120 and one
        // BOTTOM module of height -1 that the height > 0 filter drops: 1920 - 60 - 0 - 6 - 120 =
        // 1734. Cleared references and modules on other layers add nothing.
        if (loadedModulesInfo != null) {
            return Screen.getScreenSize().y - Screen.getStatusBarHeight() - Screen.getNavigationBottomMarginAsNeeded()
                    - Screen.dpToPx(3.0F) - Stream.of(loadedModulesInfo).map(Reference::get)
                    .filter(info -> info != null
                            && (info.getModuleLayer() == TargetLayer.TOP || info.getModuleLayer() == TargetLayer.BOTTOM))
                    .mapToInt(info -> info.getTemplate().getHeight()).filter(height -> height > 0).sum();
        }
        return -1;
    }

    // -------------------------------------------------------------------------------------------
    //
    // Instance creation
    //
    // -------------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here and never replaced, so code that iterates these collections depends on
        // onCreate having run.
        objectMapToRemoveOnPause = new WeakHashMap<>();
        loadedModules = new ArrayList<>();
        loadedModulesInfo = new ArrayList<>();
    }

    /**
     * The layout resource and drawer flag come from overridable hooks; the layer views are then
     * found by fixed ids, so a custom layout must reuse those ids for every layer it wants served.
     */
    @Nullable
    @Override

    /**
     * Create basic view, check {@link #inflateWithMenu}
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflateWithMenu(inflater, container, getPageLayoutRes(), shouldAttachDrawer());

        modules_main = root.findViewById(R.id.modules_main);
        modules_top = root.findViewById(R.id.modules_top);
        modules_bottom = root.findViewById(R.id.modules_bottom);
        modules_overlay = root.findViewById(R.id.modules_overlay);
        module_main_scroll = root.findViewById(R.id.module_main_scroll);
        modules_content_overlay = root.findViewById(R.id.modules_content_overlay);
        modules_content_single = root.findViewById(R.id.modules_content_single);
        modules_coordinator = root.findViewById(R.id.modules_coordinator);
        pageSnackbarHolder = root.findViewById(R.id.snackbars_holder_page);
        modules_root = root.findViewById(R.id.modules_root);

        return root;
    }

    /**
     * @return if {@link DrawerLayout} should be available on page
     */
    public boolean shouldAttachDrawer() { return false; }

    /**
     * Inflate layout definition for the page, using {@link #drawerLayout} as parent without
     * attaching to it.
     *
     * @param layoutRes layout to inflate for the page
     * @return inflated layout
     */
    @SuppressLint("InflateParams")
    public View inflateWithMenu(LayoutInflater inflater, ViewGroup container, int layoutRes,
                                boolean createDrawerMenu){
        // Inflates with drawerLayout as parent without attaching, so the root takes its layout
        // params from the drawer when one is set; the fragment framework attaches the returned
        // root.
        return inflater.inflate(layoutRes, drawerLayout, false);
    }

    public boolean isUseSlideInOutAnimation() {
        return useSlideInOutAnimation;
    }

    /**
     * Default page layout; an override should supply a layout that uses the same layer ids.
     */
    protected int getPageLayoutRes() {
        return R.layout.page_basic;
    }

    // -------------------------------------------------------------------------------------------
    //
    // Frontend
    //
    // -------------------------------------------------------------------------------------------

    /**
     * Loads module into the layer defined by its {@link TargetLayer}.
     * @param module module that holds data definition and Controller class.
     * @param fragmentTransaction transaction that loads module as fragment
     * @param additionalParams additional data created for module loading (from API response for example)
     */
    public void loadModule(BaseModuleInfo module, FragmentTransaction fragmentTransaction, HashMap<String, Object> additionalParams) {
        // -1 tells the four-argument overload to use the container of the module's own
        // TargetLayer.
        loadModule(module, fragmentTransaction, additionalParams, -1);
    }

    /**
     * This method can be override for additional actions on loading specified module fragment or
     * additional data edit from server
     * @param module module that holds data definition and Controller class.
     * @param fragmentTransaction transaction that loads module as fragment
     * @param additionalParams additional data created for module loading (from API response for example)
     * @param targetLayer target id for view where fragment should be displayed, -1 for module's own layer
     */
    public void loadModule(BaseModuleInfo module, FragmentTransaction fragmentTransaction, HashMap<String, Object> additionalParams, int targetLayer) {

        // A null module is logged and nothing is created, tracked or queued.
        if(module == null) {
            Log.e("Cant load module that is null right :)");
            return;
        }

        BaseModuleFragment bmf;

        // Failures from the module's fragment class or from copying params are logged and end the
        // load before any list or the transaction is touched.
        try {
            bmf = BaseModuleFragment.newInstance(module.getFragmentClass(), module);
            bmf.putAllParams(additionalParams);

            // Restores preserved state into the new fragment before it is attached.
            moduleCreated(bmf);

        }catch (Exception e){
            Log.exs("Could not load module", e);
            return;
        }

        // Checked after creation, so a fragment with a null or INCORRECT layer is built, and may
        // have state restored, but is dropped without being tracked or queued.
        if(module.getModuleLayer() == null || module.getModuleLayer() == TargetLayer.INCORRECT) {
            Log.e("Module "+module+" has incorrect module layer data, module will NOT be added.");
            return;
        }

        attachFragment(bmf, fragmentTransaction, targetLayer, module);

    }

    public void attachFragment(BaseModuleFragment bmf, FragmentTransaction fragmentTransaction, int targetLayer, BaseModuleInfo module) {
        // Both lists are appended together so their indexes stay aligned; this happens even if the
        // caller never commits the transaction.
        loadedModules.add(bmf);
        loadedModulesInfo.add(new WeakReference<>(module));

        // Example: the three-argument loadModule passes -1, so the container id comes from the
        // module layer's getTargetLayer(); any other value is used directly as the container view
        // id.
        if(targetLayer == -1) {
            targetLayer = module.getModuleLayer().getTargetLayer();
        }

        bmf.setModule(module);

        // Only queues the add under the fragment's tag name; the caller owns the transaction and
        // must commit it.
        fragmentTransaction.add(targetLayer, bmf, bmf.getFragmentTagName());
    }

    protected void moduleCreated(BaseModuleFragment bmf) {
        // Needs a preserved bundle and a module id other than -1; a module id of 7 reads the
        // sub-bundle at MOD_PREF + 7, and a missing sub-bundle leaves the fragment untouched.
        if(preservedBundle != null && bmf != null && bmf.getModuleId() != -1) {
            Bundle bundle = preservedBundle.getBundle(AppConfig.Mod.MOD_PREF + bmf.getModuleId());
            if(bundle != null) {
                bmf.loadSavedState(bundle);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the library's main activity offers a snackbar manager; snackbars show inside this
        // page's holder while it is resumed and return to the default holder in onPause.
        if(getActivity() instanceof AppLibMainActivity) {
            ((AppLibMainActivity) getActivity()).getSnackBarManager().displayIn(pageSnackbarHolder);
        }
        // Navigation watching follows the resumed state, while the other bus listeners follow the
        // started state.
        Event.Bus.register(NavigationWatchListener.class, this);
        Log.i("Fragment resumed: " + this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();

        if(getActivity() instanceof AppLibMainActivity) {
            ((AppLibMainActivity) getActivity()).getSnackBarManager().displayInDefault();
        }

        // Detaches every recorded listener from its view but keeps the map entries, so the same
        // listeners are detached again on each later pause unless they are removed through
        // removeObjectFromMapping.
        for(Map.Entry<Object, List<Object>> e : objectMapToRemoveOnPause.entrySet()) {
            for(Object ee : e.getValue()) {
                removeObject(e.getKey(), ee);
            }
        }

        // Calls clean on the shared MusicPlayer on every pause of any page.
        MusicPlayer.get().clean();
        // Passes the currently focused view, which findFocus returns as null when nothing in the
        // page has focus.
        if(getView() != null) UI.hideSoftInput(getView().findFocus());

        // false closes the left drawer without animation, so the page does not come back with an
        // open drawer.
        if(drawerLayout != null) drawerLayout.closeDrawer(Gravity.LEFT, false);

        Event.Bus.unregister(NavigationWatchListener.class, this);
    }

    // -------------------------------------------------------------------------------------------
    //
    // Backend
    //
    // -------------------------------------------------------------------------------------------

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        // Registered on start and unregistered in onStop, so these bus callbacks reach only
        // started pages.
        Event.Bus.register(PageListener.class, this);
        Event.Bus.register(PageOverlap.class, this);
        Event.Bus.register(UserListener.class, this);
        Event.Bus.register(DrawerMenuListener.class, this);

        // load runs on every start, including a return to a kept page, after the listeners are
        // registered.
        load();

        // A caller parameter that is a module element supplies its sid to the section report; any
        // other caller gives null.
        Object caller = getParameter("caller");
        String sid = null;
        if(caller instanceof BaseModuleElement) {
            sid = ((BaseModuleElement)caller).sid;
        }
        Tools.getReporter().reportSection(this, sid);
    }

    @CallSuper
    @Override
    public void onStop() {
        super.onStop();
        // clear runs before the listeners are unregistered; preFragmentNavigation also calls it.
        clear();

        Event.Bus.unregister(PageListener.class, this);
        Event.Bus.unregister(UserListener.class, this);
        Event.Bus.unregister(PageOverlap.class, this);
        Event.Bus.unregister(DrawerMenuListener.class, this);
        // Requests a garbage collection after teardown; the VM may ignore the request.
        System.gc();
    }

    @CallSuper
    @Override
    public void preFragmentNavigation(boolean finish) {
        // The third argument is true only until the first navigation that does not finish the
        // page. Example: navigating with finish false saves with true and then sets FROM_BACK; any
        // later save passes false.
        InstancePreserver.get().save(this, finish, pageState==PageState.FRESH);
        if(!finish) {
            pageState = PageState.FROM_BACK;
        }

        clear();
    }

    /**
     * Hook for cleaning page data, called on stop and before navigation.
     */
    protected void clear() {
    }


    // -------------------------------------------------------------------------------------------
    //
    // Loading
    //
    // -------------------------------------------------------------------------------------------

    /**
     * @return infos of loaded modules that are still referenced
     */
    @NonNull
    public ArrayList<BaseModuleInfo> getLoadedModules() {
        // Snapshot of live module infos in load order; cleared references are left out, so it can
        // be shorter than loadedModules.
        ArrayList<BaseModuleInfo> bmis = new ArrayList<>();

        for(WeakReference<BaseModuleInfo> ref : loadedModulesInfo) {
            if(ref.get() != null) {
                bmis.add(ref.get());
            }
        }

        return bmis;
    }

    /**
     * Serch through loaded module to find {@link BaseModuleFragment fragment} that is created
     * using this particular module info.
     * @param moduleId compared {@link com.mivivik.library.Core.module.BaseModuleInfo#getId()}
     * @return null if nothing was found or ViewController that was created using module info that was
     * read as moduleId
     */
    @Override
    @SuppressWarnings("unchecked")
    public BaseModuleFragment getViewControllerByModInfoId(int moduleId){

        //iterating over copied array to prevent conccurentModificationExceptions
        for(BaseModuleFragment bmf : new ArrayList<>(loadedModules)) {
            // The first match in load order wins; fragments without module info are skipped.
            if(bmf != null && bmf.getModule() != null && bmf.getModule().getId() == moduleId) {
                return bmf;
            }
        }

        return null;
    }

    /**
     * Main scroll for module content. Can be use for passing to some callbacks etc
     * Do NOT add content into this layer
     */
    public NestedScrollView getModuleMainScroll() {
        // The cast expects the layout's module_main_scroll view to be a NestedScrollView; a null
        // field returns null.
        return (NestedScrollView) module_main_scroll;
    }

    /**
     *
     * {@inheritDoc}
     */
    @Override
    public ViewGroup getLayer(TargetLayer layer) {
        // Each layer maps to a container found in onCreateView; INCORRECT and any unlisted value
        // give null, and a null argument throws NullPointerException from the switch.
        switch (layer) {
            case CONTENT_SINGLE: return modules_content_single;
            case CONTENT_OVERLAY: return modules_content_overlay;
            case COORDINATOR: return modules_coordinator;

            case OVERLAY: return modules_overlay;
            case TOP: return modules_top;
            case BOTTOM: return modules_bottom;
            case DEFAULT: return module_main_scroll;
        }

        return null;
    }

    /**
     *
     * {@inheritDoc}
     */
    @Override
    public Point getLayerSize(TargetLayer layer) {
        // Uses measured sizes, which are 0 before the first layout pass; (-1, -1) means no
        // container for the layer, which also covers COORDINATOR since it has no case here. A null
        // argument throws from the switch.
        ViewGroup viewGroup = null;
        switch (layer) {
            case CONTENT_SINGLE: viewGroup = modules_content_single; break;
            case CONTENT_OVERLAY: viewGroup = modules_content_overlay; break;

            case OVERLAY: viewGroup = modules_overlay; break;
            case TOP: viewGroup = modules_top; break;
            case BOTTOM: viewGroup = modules_bottom; break;
            case DEFAULT: viewGroup = module_main_scroll; break;
            case INCORRECT: viewGroup = null; break;
        }

        if(viewGroup == null) {
            return new Point(-1, -1);
        } else {
            return new Point(viewGroup.getMeasuredWidth(), viewGroup.getMeasuredHeight());
        }
    }

    @Override
    public void setTopOverlap(int px){
        // A negative top margin moves the main scroll upward. Example: px 56 sets a top margin of
        // -56.
        if (module_main_scroll != null)
            Ui.Margin.on(module_main_scroll).top(-px, false).done();
    }

    @Override
    public void setBottomOverlap(int px){
        // Same as the top overlap at the bottom edge: px 48 sets a bottom margin of -48.
        if (module_main_scroll != null)
            Ui.Margin.on(module_main_scroll).bottom(-px, false).done();
    }

    /***
     * Just notify if user state was changed on android/server
     */
    @Override
    public void userStateChanged(User user, ModuleVisibility prevState, ModuleVisibility newState) {
        // Only logs; prevState and newState must be non-null because name() is called on both.
        Log.i("User state changed find "+prevState.name()+" to "+newState.name());
    }

        // -------------------------------------------------------------------------------------------
    //
    // Better module management
    //
    // -------------------------------------------------------------------------------------------
    public boolean containsModule(int moduleId) {
        // Checks the child FragmentManager first, then loadedModules, which also holds fragments
        // whose transactions have not run yet; both checks compare module info ids.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if(!Util.nullOrEmpty(fragments)) {
            for(Fragment m : fragments) {
                if(m instanceof BaseModuleFragment) {
                    BaseModuleFragment bmf = (BaseModuleFragment) m;
                    if(bmf != null && bmf.getModule().getId() == moduleId) {
                        return true;
                    }
                }
            }
        }

        if(!Util.nullOrEmpty(loadedModules)) {
            for(BaseModuleFragment bmf : loadedModules) {
                if(bmf != null && bmf.getModule().getId() == moduleId) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Iterates a copy of the weak list, so appends during the loop do not disturb it; cleared
     * references give null, which isInstance rejects. A null where accepts every instance of
     * clazz, and any exception, including one from where.select, is logged and the matches found
     * so far are returned.
     */
    public <T extends BaseModuleInfo> List<T> findModuleInfo(Class<? extends T> clazz, Where<T> where){
        ArrayList<T> modInfos = new ArrayList<>(0);

        try{
            List<WeakReference<BaseModuleInfo>> copy = loadedModulesInfo != null ?
                    new ArrayList<>(loadedModulesInfo) : new ArrayList<>();

            for (WeakReference<BaseModuleInfo> wmi : copy){
                // The generic cast is erased and cannot throw here; the isInstance check below is
                // what filters by type.
                T bmi = (T) wmi.get();
                if (clazz.isInstance(bmi) && (where == null || where.select(bmi))) {
                    modInfos.add(bmi);
                }
            }
        }catch (Exception e){
            Log.exs("Cant search for module", e);
        }

        return modInfos;
    }
    /**
     * Returns every fragment of clazz whose module id equals moduleId, in load order, taken from a
     * copy of loadedModules; the list is empty when nothing matches or on error.
     */
    public <T extends BaseModuleFragment<?>> List<T> findModuleFragmentWithId(Class<? extends T> clazz, int moduleId){
        ArrayList<T> modFragments = new ArrayList<>(0);
        try{

            List<BaseModuleFragment> copy = loadedModules != null ?
                    new ArrayList<>(loadedModules) : new ArrayList<>();

            for (BaseModuleFragment mf : copy){
                if (clazz.isInstance(mf)) {
                    if (mf.getModuleId() == moduleId){
                        //noinspection unchecked
                        modFragments.add((T) mf);
                    }
                }
            }
        }catch (Exception e){
            Log.exs("Cant search for module", e);
        }
        return modFragments;
    }

    /**
     * Same filter as findModuleFragmentWithId, but returns only the first match, or null.
     */
    protected <T extends BaseModuleFragment<?>> T findFirstFragmentWithId(Class<? extends T> clazz, int moduleId){
        try{
            List<BaseModuleFragment> copy = loadedModules != null ?
                    new ArrayList<>(loadedModules) : new ArrayList<>();

            for (BaseModuleFragment mf : copy){
                if (clazz.isInstance(mf)) {
                    if (mf.getModuleId() == moduleId){
                        //noinspection unchecked
                        return (T) mf;
                    }
                }
            }
        }catch (Exception e){
            Log.exs("Cant search for module", e);
        }
        return null;
    }

    protected ModuleParams getModuleParamsForPage() {
        // Throws ClassCastException if the edit_modules parameter holds any type other than
        // ModuleParams.
        return (ModuleParams) getParameter("edit_modules");
    }

    /**
     * Applies an edit rule to each module that has a rule keyed by its id and a non-null JSON url;
     * modules missing either are left as they are.
     */
    protected void editModules(List<BaseModuleInfo> modules) {
        ModuleParams params = getModuleParamsForPage();
        if(params != null && modules != null) {
            for(BaseModuleInfo bmi : modules) {
                ModuleParams.RequestUrlUtil r = params.urlUtilFor(bmi.getId());
                if(r != null) {
                    if(bmi.getJsonUrl() != null) {
                        r.apply(bmi);
                    }
                }
            }
        }
    }


    protected void autoRunInf() {
        try {
            // instanceof already rejects null. The parameter is removed after the action runs or
            // when there is none, so a successful action runs only once; if the action throws, the
            // removal is skipped and the exception is logged.
            Object autorun = getParameter(AUTORUN);
            if (autorun != null && autorun instanceof Runnable) {
                ((Runnable) autorun).run();
            }
            params.remove(AUTORUN);
        } catch (Exception e) {
            Log.exs("Could not invoke autorun action on page", e);
        }
    }


    /**
     * @return simple class name of this page, used as page type
     */
    public String getPageIdType() {
        // Uses the subclass name, so each page subclass counts as its own type; an anonymous
        // subclass gives an empty string.
        return getClass().getSimpleName();
    }

    public String getPageName() {
        // Empty string unless the page model names a special page other than INCORRECT that has a
        // non-empty localized name.
        SpecialPage specialPage = specialPage();
        if (specialPage != null && specialPage != SpecialPage.INCORRECT &&
                !Util.nullOrEmpty(specialPage.getLocalizedJsonName())) {
            return specialPage.getLocalizedJsonName();
        }

        return "";
    }

    // -------------------------------------------------------------------------------------------
    //
    // Utils
    //
    // -------------------------------------------------------------------------------------------
    protected <T> T addToObjectMapping(WeakHashMap<Object, List<Object>> map, Object root, T listener) {
        // Creates the list for a root on first use; duplicates are not checked, so the same
        // listener can be recorded twice.
        if(!map.containsKey(root)) {
            map.put(root, new ArrayList<>());
        }

        map.get(root).add(listener);
        // Returning the listener lets a caller record it and attach it in one expression.
        return listener;
    }

    protected void removeObjectFromMapping(WeakHashMap<Object, List<Object>> map, Object root, Object mapped, boolean callRemove) {
        // Unknown roots are ignored. With callRemove true the listener is also detached from its
        // view before the mapping is dropped; List.remove drops only the first equal entry.
        if(!map.containsKey(root)) {
            return;
        }

        if(callRemove && map.get(root).contains(mapped)) {
            removeObject(root, mapped);
        }

        map.get(root).remove(mapped);
    }

    @SuppressLint("NewApi")
    protected void removeObject(Object object, Object mapped) {
        // Click and touch listeners are cleared by setting null, which removes whatever listener
        // the view holds at that moment; layout-change listeners are removed one by one. Other
        // listener types and roots that are not views are ignored.
        if (object instanceof View) {
            if (mapped instanceof View.OnLayoutChangeListener) {
                ((View) object).removeOnLayoutChangeListener((View.OnLayoutChangeListener) mapped);
            } else if (mapped instanceof View.OnClickListener) {
                ((View) object).setOnClickListener(null);
            } else if (mapped instanceof View.OnTouchListener) {
                ((View) object).setOnTouchListener(null);
            }
        }
    }

    protected TopNavBar topBar(View v) {
        // Null when the view has no topNavBar descendant.
        return v.findViewById(R.id.topNavBar);
    }

    // -------------------------------------------------------------------------------------------
    //
    // Page tools
    //
    // -------------------------------------------------------------------------------------------

    /**
     * Returns true if page can be interpreted as page with corresponding arguments.
     *
     *
     * @param pageId {@link PageModel#getId()}
     * @param specialPage {@link SpecialPage}
     * @return true when page match given arguments.
     */
    public boolean isPage(int pageId, SpecialPage specialPage) {
        // Matches by page model id or by the model's special page. Otherwise it compares
        // specialPage with this page's special page, so for a page with no model, passing
        // INCORRECT matches and passing null does not.
        if(this instanceof BasePageController) {
            PageModel pageModel = ((BasePageController) this).getPageModel();
            if(pageModel != null) {
                if(pageModel.getId() == pageId) {
                    return true;
                }
                if(specialPage != null && pageModel.isSpecial(specialPage)) {
                    return true;
                }
            }
        }

        if(specialPage == specialPage()) {
            return true;
        }

        return false;
    }

    /**
     * Chek {@link PageModel#getSpecialPage()}
     * @return special page type associated with this page
     */
    public SpecialPage specialPage() {
        // Pages that are not a BasePageController, or have no model, get INCORRECT.
        if(this instanceof BasePageController) {
            PageModel pageModel = ((BasePageController) this).getPageModel();
            if(pageModel != null) {
                SpecialPage special = pageModel.getSpecialPage();
                if(special != SpecialPage.INCORRECT) {
                    return special;
                }
            }
        }

        return SpecialPage.INCORRECT;
    }

    // -------------------------------------------------------------------------------------------
    //
    // Navigation drawer
    //
    // -------------------------------------------------------------------------------------------
    @Override
    public void toggleDrawerMenu() {
        // Opens the left drawer when it is not visible and closes it when it is; visible includes
        // partly open, so a drawer mid-slide is closed.
        if(drawerLayout != null) {
            showDrawerMenu(!drawerLayout.isDrawerVisible(Gravity.LEFT));
        }
    }

    @Override
    public void showDrawerMenu(boolean show) {
        // Does nothing when the requested state already matches the drawer's visibility; opening
        // animates, closing does not.
        if(drawerLayout != null && show != drawerLayout.isDrawerVisible(Gravity.LEFT)) {
            if(show) {
                drawerLayout.openDrawer(Gravity.LEFT);
            } else {
                drawerLayout.closeDrawer(Gravity.LEFT, false);
            }
        }
    }

    // -------------------------------------------------------------------------------------------
    //
    // Back button
    //
    // -------------------------------------------------------------------------------------------
    @Override
    public void onBackPressed(CancellationToken token) {
        // An open drawer consumes the back press: the drawer is closed and the token cancelled.
        // Otherwise, if no handler has cancelled and slide animation is on, a screenshot of the
        // page becomes the overlay layer's background.
        if(drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawer(Gravity.LEFT, false);
            token.cancel();
        } else {
            if (!token.isCancel() && isUseSlideInOutAnimation()) modules_overlay.setBackground(new BitmapDrawable(IM.resources(), UI.createScreenShoot(this)));
        }
    }

    // -------------------------------------------------------------------------------------------
    //
    // Module utils
    //
    // -------------------------------------------------------------------------------------------

    /**
     * Load module content. Invoked from {@link #onStart()}.
     */
    protected void load() {
    }

    /**
     * @return true if page requires login to visit
     */
    public boolean forceNeedLogin() {
        // Default false; a page that requires login overrides this.
        return false;
    }

    /**
     * @return this element as page
     */
    @Override
    public BasePageFragment getPage() {
        return this;
    }

    /**
     * @return page id for this page
     */
    public int getPageId() {
        // -1 is the page id of any page that does not override this.
        return -1;
    }

    /**
     * Reload module content.
     */
    public void reloadContent(boolean force) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void requestNavigation(CancellationToken cancellationToken, BaseViewFragment requester) {}
}
