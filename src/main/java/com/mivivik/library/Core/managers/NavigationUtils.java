/*
 * Keeps a live list of fragments attached to the activity's fragment manager by registering
 * lifecycle callbacks on construction. Fragments hands out copies of that list, either whole or
 * filtered to the visible ones. Registration is non-recursive, so fragments of child managers are
 * not tracked.
 */
package com.mivivik.library.Core.managers;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

public class NavigationUtils {

    private AppCompatActivity activity;
    private Fragments fragments;

    private FragmentLifecycleListener fragmentLifecycleListener;

    public NavigationUtils(AppCompatActivity activity) {
        this.activity = activity;
        this.fragments = new Fragments();
        this.fragmentLifecycleListener = new FragmentLifecycleListener();

        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentLifecycleListener, false);
    }

    public Fragments getFragments() {
        return fragments;
    }

    public class Fragments {
        List<Fragment> list = new ArrayList<>();

        public List<Fragment> all() {
            // Returns a copy so callers can't change the tracked list or see it change under them.
            return new ArrayList<>(this.list);
        }

        public List<Fragment> visible() {
            return Stream.of(new ArrayList<>(list))
                .filter(Fragment::isVisible)
                .collect(Collectors.toList());
        }


    }

    private class FragmentLifecycleListener extends FragmentManager.FragmentLifecycleCallbacks {
        @Override
        public void onFragmentAttached(FragmentManager fm, Fragment fragment, Context context) {
            super.onFragmentAttached(fm, fragment, context);

            // Attach adds and detach removes, so the list follows attached fragments in attach
            // order.
            NavigationUtils.this.fragments.list.add(fragment);
        }

        @Override
        public void onFragmentDetached(FragmentManager fm, Fragment fragment) {
            super.onFragmentDetached(fm, fragment);

            NavigationUtils.this.fragments.list.remove(fragment);
        }
    }
}
