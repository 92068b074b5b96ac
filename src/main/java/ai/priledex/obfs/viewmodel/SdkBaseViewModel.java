/*
 * Abstract ViewModel base that adds one public, mutable ready flag, which subclasses and callers
 * can set.
 */
package ai.priledex.obfs.viewmodel;

import androidx.lifecycle.ViewModel;

public abstract class SdkBaseViewModel extends ViewModel {
    public boolean ready;

}
