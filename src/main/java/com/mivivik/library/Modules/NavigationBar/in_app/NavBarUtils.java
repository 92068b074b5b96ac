/*
 * Builder that decides which bottom bar, top bar and menu modules a page fragment hosts, and then
 * loads them as child fragments of that page. A caller starts with on(page), which captures the
 * static lastPageId as the parent page. It then chains setBottomBar, setTopBar and setMenu, which
 * resolve module ids through Schema, and ends with commit. commit loads every resolved module in
 * one transaction and sets a flag in the page parameters, so a later commit on the same page skips
 * modules already loaded.
 */
package com.mivivik.library.Modules.NavigationBar.in_app;

import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.TargetLayer;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.Modules.MiviVikNavigation.views.TopNavBar;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.Util;

public class NavBarUtils {
    /**
     * Both stay -1 until setLastPageId runs. The bottom bar falls back to homePageId when no
     * parent page is known.
     */
    public static int homePageId = -1;
    public static int lastPageId = -1;


    /**
     * Also refreshes homePageId from the Schema Home page, so the home fallback in setBottomBar
     * only has a real id after this has run once.
     */
    public static void setLastPageId(int lastPageId) {
        NavBarUtils.lastPageId = lastPageId;
        NavBarUtils.homePageId = Schema.getPage(SpecialPage.Home).getId();
    }

    static String tag = "NavBarUtils.";
    static String tagMenu = tag + "loadedMenu";
    static String tagTop = tag + "loadedTop";
    static String tagBot = tag + "loadedBot";

    BasePageFragment page;
    BaseModuleInfo menuModule;
    BaseModuleInfo bottomModule;
    BaseModuleInfo topModule;

    int bottomRes;
    int menuRes;
    int topRes;

    /**
     * -1 means no module id was resolved, and commit skips any bar whose id is still -1.
     */
    int bottomBarId = -1;
    int menuId = -1;
    int topBarId = -1;

    int parentPageId = -1;

    public NavBarUtils(BasePageFragment p) {
        page = p;
    }

    /**
     * The parent page is read once here, so a later setLastPageId does not change this builder.
     */
    public static NavBarUtils on(BasePageFragment page) {
        return new NavBarUtils(page).setParentPageId(lastPageId);
    }

    public NavBarUtils setTopBar() {
        return setTopBar(R.id.modules_top);
    }

    public NavBarUtils setBottomBar() {
        return setBottomBar(R.id.modules_bottom);
    }

    /**
     * Example: with parentPageId 5 the bottom bar id comes from page 5; with -1 it comes from
     * homePageId.
     */
    public NavBarUtils setBottomBar(int res) {
        if (parentPageId != -1) {
            setBottomBar(Schema.getNavBarBottomIdForPage(parentPageId), res);
        } else {
            setBottomBar(Schema.getNavBarBottomIdForPage(homePageId), res);
        }
        return this;
    }

    public NavBarUtils setTopBar(int res) {
        if (parentPageId != -1) {
            setTopBar(Schema.getNavBarTopIdForPage(parentPageId), res);
        }
        return this;
    }

    /**
     * A Schema answer of -1 is replaced by the home page's bottom bar. A module whose layer is
     * TargetLayer.TOP is dropped, which leaves bottomModule null so commit will not load it.
     */
    public NavBarUtils setBottomBar(int bottomBar, int res) {
        if (bottomBar == -1) {
            bottomBarId = Schema.getNavBarBottomIdForPage(homePageId);
        } else {
            bottomBarId = bottomBar;
        }
        bottomRes = res;
        bottomModule = Schema.getModule(bottomBarId);

        if (bottomModule != null && bottomModule.getModuleLayer() == TargetLayer.TOP) {
            bottomModule = null;
            Log.e("NavBarUtils", "NavBottomBar should not be loaded to top container");
        }
        return this;
    }

    public static boolean lastMenuExist() {
        return Schema.getMenuIdForPage(lastPageId) != -1;
    }

    /**
     * The container value comes from the module currently at menuId, or 0 when there is none, and
     * commit turns 0 into -1 through notBlack. The menu id itself is then resolved from the parent
     * page.
     */
    public NavBarUtils setMenu() {
        menuModule = Schema.getModule(this.menuId);
        return setMenu(menuModule != null ? menuModule.getModuleLayer().getTargetLayer() : 0);
    }

    public NavBarUtils setMenu(int res) {
        if (parentPageId != -1) {
            setMenu(Schema.getMenuIdForPage(parentPageId), res);
        }
        return this;
    }

    /**
     * Unlike setMenu(), the menu id here is looked up on the Schema Home page regardless of
     * parentPageId.
     */
    public NavBarUtils setMenuFromHomePage() {
        menuModule = Schema.getModule(this.menuId);
        int target = menuModule != null ? menuModule.getModuleLayer().getTargetLayer() : 0;
        setMenu(Schema.getMenuIdForPage(Schema.getPage(SpecialPage.Home).getId()), target);

        return this;
    }

    public NavBarUtils setMenu(int id, int res) {
        menuId = id;
        menuRes = res;

        menuModule = Schema.getModule(id);
        return this;
    }

    private NavBarUtils setTopBar(int id, int res) {
        topBarId = id;
        topRes = res;

        topModule = Schema.getModule(id);
        return this;
    }


    public NavBarUtils setParentPageId(int parentPageId) {
        this.parentPageId = parentPageId;
        return this;
    }

    /**
     * A bar loads only when its module and id are set and its flag in page.params() is not yet
     * true. Calling commit twice on one page therefore loads nothing the second time.
     */
    public NavBarUtils commit() {
        boolean loadBottom = bottomModule != null &&
                bottomBarId != -1 &&
                !getPageParamBool(tagBot);
        boolean loadTop = topModule != null &&
                topBarId != -1 &&
                !getPageParamBool(tagTop);
        boolean loadMenu = menuModule != null &&
                menuId != -1 &&
                !getPageParamBool(tagMenu);

        // No transaction is begun when nothing needs loading. Otherwise bottom, menu and top are
        // added in that order and committed together.
        if (loadMenu || loadBottom || loadTop) {
            FragmentTransaction transaction = page.getChildFragmentManager().beginTransaction();
            if (loadBottom) {
                page.loadModule(bottomModule, transaction, page.params(), notBlack(bottomRes));
                page.setParameter(tagBot, true);
            }
            if (loadMenu) {
                page.loadModule(menuModule, transaction, page.params(), notBlack(menuRes));
                page.setParameter(tagMenu, true);
            }
            if (loadTop) {
                page.loadModule(topModule, transaction, page.params(), notBlack(topRes));
                page.setParameter(tagTop, true);
            }
            transaction.commit();
        }

        return this;
    }

    private boolean getPageParamBool(String param) {
        return Util.defaultVal(page.params().get(Boolean.class, param), false);
    }

    /**
     * Maps an unset container 0 to -1 before it reaches loadModule; any other value passes
     * through.
     */
    private int notBlack(int res) {
        if (res == 0) return -1;
        return res;
    }

    public TopNavBar getTopBar(View v, int id) {
        return v.findViewById(id);
    }

    public TopNavBar getTopBar(View v) {
        return getTopBar(v, R.id.topNavBar);
    }


}
