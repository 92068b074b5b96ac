/*
 * A process-wide map from key to a stack of saved fragment state bundles, reached through the
 * lazily created instance from get(). save captures a fragment's instance state and updates the
 * "static_key" stack: unless noChange is set, the top entry is popped, and when not going back the
 * new bundle is pushed. putNew and removeLast report the resulting stack position.
 */
package com.mivivik.library.Core.page.controllers;

import android.os.Bundle;

import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Utility.Log;

import java.util.ArrayList;
import java.util.HashMap;

public class InstancePreserver extends HashMap<String, ArrayList<Bundle>>{
    private static InstancePreserver instance = null;

    public static InstancePreserver get() {
        if(instance == null) instance = new InstancePreserver();
        return instance;
    }


    public void save(BasePageFragment freshFrag, boolean backstack, boolean noChange) {
        synchronized (InstancePreserver.class) {
            Bundle bundle = new Bundle();
            freshFrag.onSaveInstanceState(bundle);
            // Stays -1 for a backstack save with noChange, so the log then shows no position.
            int key = -1;
            if (backstack) {
                if (!noChange) key = removeLast("static_key");
            } else {
                if (!noChange) key = removeLast("static_key");
                key = putNew("static_key", bundle);
            }
            try {
                Log.w("Saving", "Saving static_key." + key + " " + backstack + " " + noChange + "\n" + bundle);
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Returns the index of the added bundle, so the first bundle under a new key gives 0.
     */
    public int putNew(String key, Bundle bundle) {
        ArrayList<Bundle> bList;
        if (!containsKey(key)) put(key, bList = new ArrayList<>(4));
        else bList = get(key);

        bList.add(bundle);
        return bList.size() - 1;
    }

    /**
     * Returns the size after popping, which equals the removed bundle's former index, so three
     * bundles pop to 2. A missing or empty stack gives -1.
     */
    public int removeLast(String key) {
        if (!containsKey(key)) return -1;
        ArrayList<Bundle> bList = get(key);

        if (bList == null || bList.size() == 0) return -1;

        bList.remove(bList.size() - 1);
        return bList.size();
    }

    public Bundle getLast(String key) {
        if (!containsKey("static_key")) return null;
        ArrayList<Bundle> bList = get("static_key");

        if (bList == null || bList.size() == 0) return null;
        return bList.get(bList.size() - 1);
    }

    public Bundle getLast(BasePageFragment f) {
        return getLast(getName(f));
    }

    private String getName(BasePageFragment fragment) {
        return fragment.getParameter("caller_sid") + fragment.getClass().getSimpleName() + fragment.getPageId();
    }

    @Override
    public void clear() {
        super.clear();
    }
}
