/*
 * Returns its argument when non-null; otherwise throws NullPointerException, calling the supplier
 * for the message only then.
 */
package ai.priledex.obfs.model;

import java.util.function.Supplier;

public final class ObjectsCompat {
    public static Object requireNonNull(Object obj, Supplier message) {
        if (obj == null) {
            // A null supplier gives no message, and a non-String supplier result throws
            // ClassCastException.
            throw new NullPointerException(message != null ? (String) message.get() : null);
        }
        return obj;
    }
}
