/*
 * Adapts a BaseElementAdapter to a ViewPager: each page view comes from the wrapped adapter, and
 * the page the pager reports as primary is passed on to the dots indicator.
 */
package com.mivivik.library.Modules.SlideShow;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Utility.Tools;

public class SlideShowAdapter extends PagerAdapter {

    private final BaseElementAdapter mAdapter;
    private final DotsInterface dotsInterface;

    public SlideShowAdapter(BaseElementAdapter adapter, DotsInterface dotsInterface) {
        mAdapter = adapter;
        this.dotsInterface = dotsInterface;
    }

    @Override
    public int getCount() {
        return mAdapter != null ? mAdapter.getCount() : 0;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager can report the same primary item repeatedly; DotsView ignores a position that
        // is already selected.
        if (dotsInterface != null) {
            dotsInterface.selectItem(position);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v;
        if (mAdapter != null) {
            // No convert view is passed, so every page gets a new view, and that view is inserted
            // at index 0 of the container.
            v = mAdapter.getView(position, null, container);
            container.addView(v, 0);
        } else {
            // With no wrapped adapter, the placeholder is returned without being added to the
            // container.
            v = new View(Tools.getContext());
        }

        return v;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
