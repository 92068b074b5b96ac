// Stand-in for com.inverce.mod (Inverce-Mod core), which no registry serves: screen and activity
// sizes and dp/px conversion from the current display metrics.
package com.inverce.mod.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class Screen {
    public static final int MATCH_PARENT = ViewGroup.LayoutParams.MATCH_PARENT;
    public static final int WRAP_CONTENT = ViewGroup.LayoutParams.WRAP_CONTENT;

    /** Full display size in px. */
    @SuppressWarnings("deprecation")
    public static Point getScreenSize() {
        Point size = new Point();
        Context context = IM.context();
        WindowManager wm = context != null ? (WindowManager) context.getSystemService(Context.WINDOW_SERVICE) : null;
        if (wm != null) {
            wm.getDefaultDisplay().getSize(size);
        } else {
            DisplayMetrics metrics = IM.resources().getDisplayMetrics();
            size.set(metrics.widthPixels, metrics.heightPixels);
        }
        return size;
    }

    /** Size of the current activity's visible window area in px; the screen size without one. */
    public static Point getActivitySize() {
        Activity activity = IM.activity();
        if (activity != null && activity.getWindow() != null) {
            View decor = activity.getWindow().getDecorView();
            Rect frame = new Rect();
            decor.getWindowVisibleDisplayFrame(frame);
            if (frame.width() > 0 && frame.height() > 0) return new Point(frame.width(), frame.height());
            if (decor.getWidth() > 0 && decor.getHeight() > 0) return new Point(decor.getWidth(), decor.getHeight());
        }
        return getScreenSize();
    }

    public static int getStatusBarHeight() {
        int id = IM.resources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? IM.resources().getDimensionPixelSize(id) : 0;
    }

    public static int pxToDp(float px) {
        return (int) (px / IM.resources().getDisplayMetrics().density);
    }

    public static int dpToPx(float dp) {
        return (int) (dp * IM.resources().getDisplayMetrics().density);
    }
}
