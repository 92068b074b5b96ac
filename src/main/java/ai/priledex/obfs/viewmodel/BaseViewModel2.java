package ai.priledex.obfs.viewmodel;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel2 extends ViewModel {
    /**
     * Public mutable field that starts false until something sets it.
     */
    public boolean ready;

}
