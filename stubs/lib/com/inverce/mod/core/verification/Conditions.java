// Stand-in for com.inverce.mod (Inverce-Mod core), which no registry serves: null / empty checks.
package com.inverce.mod.core.verification;

import java.lang.ref.Reference;
import java.util.Collection;

public final class Conditions {
    private Conditions() {
    }

    public static boolean notNullOrEmpty(CharSequence text) {
        return text != null && text.length() > 0;
    }

    public static boolean notNullOrEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    public static boolean nullOrEmpty(CharSequence text) {
        return !notNullOrEmpty(text);
    }

    /** True when the reference itself is null or no longer holds an object. */
    public static boolean nullOrEmpty(Reference<?> reference) {
        return reference == null || reference.get() == null;
    }
}
