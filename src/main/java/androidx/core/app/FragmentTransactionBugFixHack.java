/*
 * Static utility in the androidx.core.app package; reorderIndices returns without touching the
 * given FragmentManager.
 */
package androidx.core.app;

import androidx.fragment.app.FragmentManager;

public class FragmentTransactionBugFixHack {
    public static void reorderIndices(FragmentManager fragmentManager) {

    }
}
