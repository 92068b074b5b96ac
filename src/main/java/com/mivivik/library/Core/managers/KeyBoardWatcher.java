/*
 * Watches global layouts of a root view to estimate the soft keyboard height as the gap between
 * the screen height and the bottom of the visible window frame, and posts each change on the event
 * bus. init registers the listener, and dispose must be called to remove it.
 */
package com.mivivik.library.Core.managers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.mivivik.library.Events.OnKeyboardSizeChanged;
import com.mivivik.library.Utility.Log;
import com.mivivik.library.Utility.Screen;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.events.Event;

public class KeyBoardWatcher {

    ViewTreeObserver.OnGlobalLayoutListener listener;
    ViewGroup root;
    private KeyBoardWatcher(ViewGroup root) {
        this.root = root;
        this.listener = new ViewTreeObserver.OnGlobalLayoutListener() {

            // Starting size only, replaced by the real screen size whenever the bottom edge moves.
            Point screen = new Point(480, 640);
            Rect rect = new Rect();

            int lastBottom = 0;
            int lastSize = 0;

            @Override
            public void onGlobalLayout() {
                Context context = Tools.getContext();
                // Does nothing unless the shared context is an Activity, since its decor view is
                // needed to measure the visible frame.
                if (!(context instanceof Activity)) return;
                Activity ac = (Activity) context;
                View decorView = ac.getWindow().getDecorView();
                if (decorView == null) return;

                decorView.getWindowVisibleDisplayFrame(rect);

                if (lastBottom != rect.bottom) {
                    screen = Screen.getScreenSize();

                    Log.w("Bottom size Hidden %d / %d", screen.y - rect.bottom, lastSize);

                    Event.Bus.post(OnKeyboardSizeChanged.class).softInputSizeChanged(screen.y - rect.bottom, lastSize);
                    // A gap under 100 pixels counts as the keyboard being hidden, so focus is
                    // cleared; e.g. a screen height of 1920 with bottom 1900 gives 20.
                    if (screen.y - rect.bottom < 100) {
                        Tools.clearCurrentFocus();
                    }

                    lastBottom = rect.bottom;
                    lastSize = screen.y - rect.bottom;
                }
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    public static KeyBoardWatcher init(ViewGroup root) {
        return new KeyBoardWatcher(root);
    }
    
    public void dispose() {
        if (root != null && listener != null) {
            root.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }


}
