/*
 * Supplies the five slides of the intro pager: four static pages, each inflated from its own
 * layout, followed by the login page as the last slide. The page count comes from the static
 * PAGES_NUMBER, so the switch in getItem must cover every index below it; any index outside 0–4
 * yields null. When the pager drops a page, the fragment is also removed through its own fragment
 * manager before the base class finishes the teardown.
 */
package com.mivivik.library.Pages.Intro.intro_slide.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.mivivik.library.Pages.Intro.intro_slide.sub_pages.IntroPage;
import com.mivivik.library.Pages.Intro.intro_slide.sub_pages.LoginPageFragment;
import com.mivivik.library.R;

public class IntroSlideAdapter extends FragmentPagerAdapter {
    /**
     * Public and non-final; raising it above 5 without adding switch cases would make getItem
     * return null for the extra positions.
     */
    public static int PAGES_NUMBER = 5;

    public IntroSlideAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                return IntroPage.newInstance(R.layout.page_intro_a);
            case 1:
                return IntroPage.newInstance(R.layout.page_intro_b);
            case 2:
                return IntroPage.newInstance(R.layout.page_intro_c);
            case 3:
                return IntroPage.newInstance(R.layout.page_intro_d);
            case 4:
                return LoginPageFragment.newInstance();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return PAGES_NUMBER;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Removing the fragment in a separate transaction tears it down fully, so revisiting the
        // position builds a fresh page through getItem.
        FragmentTransaction transaction = (fragment).getFragmentManager().beginTransaction();
        transaction.remove(fragment);
        transaction.commit();
        super.destroyItem(container, position, object);
    }
}
