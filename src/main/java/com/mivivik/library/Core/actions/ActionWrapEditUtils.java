/*
 * Ready-made EditActionWrapper factories for ActionBindHelper.bind and ActionBank.wrap that attach
 * pre- or post-execute listeners, plus a reader for the action source parameter. Each editor
 * passes a null wrapper through unchanged.
 */
package com.mivivik.library.Core.actions;

import com.mivivik.library.Core.interfaces.ActionPostExecuteListener;
import com.mivivik.library.Core.interfaces.ActionPreExecuteListener;

/**
 * Klasa jest dosyć specyficzna,
 * bo pracuje z klasami uywanymi przez inne klasy
 * możesz uznać ją za grupę utili
 */
public class ActionWrapEditUtils {

    /**
     * Property key read by getSource; the value stored under it must be a String, or the cast
     * fails.
     */
    public static final String SOURCE = "action_source";

    public static ActionBindHelper.EditActionWrapper withPost(final ActionPostExecuteListener listener) {
        return new ActionBindHelper.EditActionWrapper() {
            @Override
            public ActionWrapper edit(ActionWrapper action) {
                if (action == null) {
                    return null;
                }
                // setPostListener replaces any earlier post listener, so when several editors are
                // applied only the last one stays.
                return action.setPostListener(listener);
            }
        };
    }

    public static ActionBindHelper.EditActionWrapper withPre(final ActionPreExecuteListener listener) {
        return new ActionBindHelper.EditActionWrapper() {
            @Override
            public ActionWrapper edit(ActionWrapper action) {
                if (action == null) {
                    return null;
                }
                return action.setPreListener(listener);
            }
        };
    }

    public static String getSource(ActionWrapper wrapper) {
        // getParameter falls back to fragment and page parameters, so the source may come from
        // there when the wrapper has none of its own.
        return wrapper != null ? (String) wrapper.getParameter(SOURCE) : null;
    }
}
