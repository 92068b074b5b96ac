/*
 * Builds Where predicates and runs them over lists and arrays. Match-all and negation combinators,
 * plus module and page tests, feed the find, has and yieldFirst queries. The list queries loop
 * over an ArrayList copy of the input, so a predicate that changes the source list does not
 * disturb the loop, and a null list throws from the copy constructor. Matches come back in input
 * order in new lists, while the single-element queries return null when nothing matches.
 */
package com.mivivik.library.Utility.im.linq;

import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.TargetLayer;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.page.tag.SpecialPage;

import java.util.ArrayList;
import java.util.List;

// Simple Linq utils
public class Linq {

    public static <Y> Where<Y> ANY() {
        return new Where<Y>() {
            @Override
            public boolean select(Y obj) {
                return true;
            }
        };
    }

    public static <Y> Where<Y> Not(final Where<Y> where) {
        return new Where<Y>() {
            @Override
            public boolean select(Y obj) {
                return !where.select(obj);
            }
        };
    }

    public static <T extends BaseModuleInfo> Where<T> WhereTabLayer(final int pageId) {
        return new Where<T>() {
            @Override
            public boolean select(T obj) {
                // Any module outside the DEFAULT layer passes whatever its page; a DEFAULT-layer
                // module passes only when its page id equals pageId, so with pageId 3 a DEFAULT
                // module on page 5 is rejected.
                return obj.getModuleLayer() != TargetLayer.DEFAULT || obj.getPageId() == pageId;
            }
        };
    }

    public static <Y extends BaseModuleFragment, T extends BaseModuleInfo> Where<Y> WhereModule(final Where<T> where) {
        return new Where<Y>() {
            @Override
            public boolean select(Y obj) {
                // The module is cast unchecked to T, so the inner predicate has to accept whatever
                // getModule returns.
                return where.select((T) obj.getModule());
            }
        };
    }

    public static <Y extends BaseModuleInfo> Where<Y> WhereModuleId(final int id) {
        return new Where<Y>() {
            @Override
            public boolean select(Y obj) {
                return obj.getId() == id;
            }
        };
    }

    public static <T extends BasePageFragment> Where<T> IsSpecial(final SpecialPage specialPage) {
        return new Where<T>() {
            @Override
            public boolean select(T obj) {
                return obj.isPage(-1, specialPage);
            }
        };
    }

    public static <T, Y extends T> List<Y> find(Class<Y> clazz, List<T> models, Where<Y> predicate) {
        List<T> modCopy = new ArrayList<>(models);
        ArrayList<Y> results = new ArrayList<>();
        for(T model : modCopy) {
            // The runtime type check runs before the predicate, so the predicate only sees
            // instances of clazz and the cast cannot fail; null elements fail isInstance and are
            // skipped.
            if (clazz.isInstance(model) && predicate.select((Y)model)){
                results.add((Y)model);
            }
        }
        return results;
    }

    /**
     * Stops at the first match; an empty list gives false.
     */
    public static <T> boolean has(List<T> models, Where<T> predicate) {
        List<T> modCopy = new ArrayList<>(models);
        for(T model : modCopy) {
            if (predicate.select(model)) {
                return true;
            }
        }
        return false;
    }

    public static <T> List<T> find(List<T> models, Where<T> predicate) {
        List<T> modCopy = new ArrayList<>(models);
        ArrayList<T> results = new ArrayList<>();
        for(T model : modCopy) {
            if (predicate.select(model)) {
                results.add(model);
            }
        }
        return results;
    }

    /**
     * Returns the first match in list order, or null when none matches, which looks the same as
     * matching a null element.
     */
    public static <T> T yieldFirst(List<T> models, Where<T> where) {
        List<T> modCopy = new ArrayList<>(models);
        for (T model : modCopy) {
            if (where.select(model)) {
                return model;
            }
        }
        return null;
    }

    /**
     * Arrays are looped over directly without a copy, and a null array throws.
     */
    public static <T> List<T> find(T[] models, Where<T> predicate) {
        ArrayList<T> results = new ArrayList<>();
        for(T model : models) {
            if (predicate.select(model)) {
                results.add(model);
            }
        }
        return results;
    }

    /**
     * Null or empty input gives null instead of throwing.
     */
    public static <T> T firstOrDefault(List<T> arrange) {
        if (arrange != null && arrange.size() >= 1) {
            return arrange.get(0);
        }
        return null;
    }
}
