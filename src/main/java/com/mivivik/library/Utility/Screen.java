/*
 * Adds page-layer sizes and navigation-bar measurements to the core Screen class. Layer sizes come
 * from the page's layer lookup, with a MATCH_PARENT point handed to Util.defaultVal as the
 * fallback.
 */
package com.mivivik.library.Utility;

import android.graphics.Point;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.mivivik.library.Core.module.TargetLayer;
import com.mivivik.library.Core.page.Page;
import com.inverce.mod.core.IM;

/**
 * Provides information about screen size and Android widgets sizes in {@link #WRAP_CONTENT}, {@link #MATCH_PARENT}
 */
public class Screen extends com.inverce.mod.core.Screen{
    public final static int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;
    public final static int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;

    public static Point getContentSize() {
        Point size = Page.post().getLayerSize(TargetLayer.DEFAULT);
        return Util.defaultVal(size, new Point(MATCH_PARENT, MATCH_PARENT));
    }

    public static Point getTopBarSize() {
        Point size = Page.post().getLayerSize(TargetLayer.TOP);
        return Util.defaultVal(size, new Point(MATCH_PARENT, MATCH_PARENT));
    }

    public static Point getBottomBarSize() {
        Point size = Page.post().getLayerSize(TargetLayer.BOTTOM);
        return Util.defaultVal(size, new Point(MATCH_PARENT, MATCH_PARENT));
    }

    /**
     * Truncates toward zero: 10 dp at density 2.625 gives 26.25, which is returned as 26.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * IM.resources().getDisplayMetrics().density);
    }

    public static int getNavigationBarHeight() {
        int navigationBarHeight = 0;
        // Looks up the platform dimension by name. getIdentifier returns 0 when the dimension is
        // absent, which leaves the height at 0.
        int resourceId = IM.context().getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            navigationBarHeight = IM.context().getResources().getDimensionPixelSize(resourceId);
        }
        return navigationBarHeight;
    }

    /**
     * Returns the navigation bar height only on devices that have neither a permanent menu key nor
     * a hardware back key; otherwise returns 0.
     */
    public static int getNavigationBottomMarginAsNeeded() {
        boolean hasMenuKey = ViewConfiguration.get(Tools.getContext()).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

        if (!hasMenuKey && !hasBackKey) {
            return getNavigationBarHeight();
        }
        return 0;
    }
}
