/*
 * Shows one static intro slide: newInstance stores the layout resource id under the "layout"
 * argument key, and onCreateView reads it back to inflate that layout.
 */
package com.mivivik.library.Pages.Intro.intro_slide.sub_pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.R;

public class IntroPage extends BasePageFragment {
    public static String TAG = "IntroPage";

    public static IntroPage newInstance(int layoutId) {
        return (IntroPage) new IntroPage().addArgumentInt("layout", layoutId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to page_intro when no "layout" argument was stored.
        return inflater.inflate(getArgumentInt("layout", R.layout.page_intro),
                container, false);
    }
}
