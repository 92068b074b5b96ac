package com.mivivik.library.Utility;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.inverce.mod.core.IM;

public class UI {

    /** Shows or hides (GONE) the view; a null view is left alone. Returns the visibility asked for. */
    public static boolean visible(View view, boolean visible) {
        return visible(view, visible, true);
    }

    /** As above; a hidden view becomes GONE when gone is true, else INVISIBLE. */
    public static boolean visible(View view, boolean visible, boolean gone) {
        if (view != null) view.setVisibility(visible ? View.VISIBLE : gone ? View.GONE : View.INVISIBLE);
        return visible;
    }

    public static boolean visible(View root, int id, boolean visible, boolean gone) {
        return visible(root != null ? root.findViewById(id) : null, visible, gone);
    }

    private static InputMethodManager inputMethodManager() {
        return (InputMethodManager) IM.context().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void hideSoftInput(View view) {
        if (view != null) inputMethodManager().hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Hides the keyboard of whatever has focus in the current activity. */
    public static void hideSoftInputForce() {
        Activity activity = IM.activity();
        if (activity == null) return;
        View focus = activity.getCurrentFocus();
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        inputMethodManager().hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void showSoftInput(View view) {
        showSoftInput(view, false);
    }

    public static void showSoftInput(View view, boolean forced) {
        if (view == null) return;
        view.requestFocus();
        inputMethodManager().showSoftInput(view, forced ? InputMethodManager.SHOW_FORCED : InputMethodManager.SHOW_IMPLICIT);
    }

    /** Makes a list inside a scrolling parent as tall as all its rows, so it does not scroll itself. */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView != null ? listView.getAdapter() : null;
        if (adapter == null) return;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            if (item.getLayoutParams() == null)
                item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1)
                + listView.getPaddingTop() + listView.getPaddingBottom();
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    public static void makeToast(String text) {
        Toast.makeText(IM.context(), text, Toast.LENGTH_SHORT).show();
    }

    /** Keeps the view clear of the system bars: their sizes are added to its margins once known. */
    public static void addHardwareMargins(Activity activity, View view) {
        View decor = activity.getWindow().getDecorView();
        ViewCompat.setOnApplyWindowInsetsListener(decor, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                params.setMargins(bars.left, bars.top, bars.right, bars.bottom);
                view.setLayoutParams(params);
            }
            ViewCompat.setOnApplyWindowInsetsListener(decor, null);
            return ViewCompat.onApplyWindowInsets(v, insets);
        });
        ViewCompat.requestApplyInsets(decor);
    }

    /** What the view shows now, as a bitmap (empty when the view has no size yet). */
    public static Bitmap createScreenShoot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap createScreenShoot(Fragment fragment) {
        return createScreenShoot(fragment.requireView());
    }
}
