// Stand-in for com.inverce.mod (Inverce-Mod core), which no registry serves: small view helpers
// (visibility, soft keyboard, UI-thread check) and chained size / margin / padding editors.
package com.inverce.mod.core;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

public final class Ui {
    private Ui() {
    }

    /** Shows the view, or hides it as GONE. */
    public static void visible(View view, boolean show) {
        visible(view, show, true);
    }

    /** Shows the view, or hides it as GONE (collapse) or INVISIBLE (keeps its space). */
    public static void visible(View view, boolean show, boolean collapse) {
        if (view == null) return;
        view.setVisibility(show ? View.VISIBLE : collapse ? View.GONE : View.INVISIBLE);
    }

    public static void hideSoftInput(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** Edits the view's layout params: size and padding. */
    public static final class Layout {
        private Layout() {
        }

        public static Editor on(View view) {
            return new Editor(view);
        }
    }

    /** Edits the view's margins (and size). */
    public static final class Margin {
        private Margin() {
        }

        public static Editor on(View view) {
            return new Editor(view);
        }
    }

    /**
     * Each change is applied to the view at once (done() only asks for a new layout). The boolean
     * says whether the value is in px (true) or dp (false); MATCH_PARENT / WRAP_CONTENT sizes are
     * kept as they are.
     */
    public static final class Editor {
        private final View view;

        Editor(View view) {
            this.view = view;
        }

        public Editor width(int value, boolean isPx) {
            ViewGroup.LayoutParams lp = params();
            if (lp != null) {
                lp.width = size(value, isPx);
                view.setLayoutParams(lp);
            }
            return this;
        }

        public Editor height(int value, boolean isPx) {
            ViewGroup.LayoutParams lp = params();
            if (lp != null) {
                lp.height = size(value, isPx);
                view.setLayoutParams(lp);
            }
            return this;
        }

        public Editor left(int value, boolean isPx) {
            ViewGroup.MarginLayoutParams lp = margins();
            if (lp != null) {
                lp.leftMargin = px(value, isPx);
                view.setLayoutParams(lp);
            }
            return this;
        }

        public Editor top(int value, boolean isPx) {
            ViewGroup.MarginLayoutParams lp = margins();
            if (lp != null) {
                lp.topMargin = px(value, isPx);
                view.setLayoutParams(lp);
            }
            return this;
        }

        public Editor right(int value, boolean isPx) {
            ViewGroup.MarginLayoutParams lp = margins();
            if (lp != null) {
                lp.rightMargin = px(value, isPx);
                view.setLayoutParams(lp);
            }
            return this;
        }

        public Editor bottom(int value, boolean isPx) {
            ViewGroup.MarginLayoutParams lp = margins();
            if (lp != null) {
                lp.bottomMargin = px(value, isPx);
                view.setLayoutParams(lp);
            }
            return this;
        }

        public Editor bottomPadding(int value, boolean isPx) {
            if (view != null) {
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), px(value, isPx));
            }
            return this;
        }

        public void done() {
            if (view != null) view.requestLayout();
        }

        private ViewGroup.LayoutParams params() {
            if (view == null) return null;
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            return lp != null ? lp : new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        private ViewGroup.MarginLayoutParams margins() {
            ViewGroup.LayoutParams lp = params();
            if (lp == null) return null;
            return lp instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) lp : new ViewGroup.MarginLayoutParams(lp);
        }

        private static int size(int value, boolean isPx) {
            if (value == ViewGroup.LayoutParams.MATCH_PARENT || value == ViewGroup.LayoutParams.WRAP_CONTENT) return value;
            return px(value, isPx);
        }

        private static int px(int value, boolean isPx) {
            return isPx ? value : Screen.dpToPx(value);
        }
    }
}
