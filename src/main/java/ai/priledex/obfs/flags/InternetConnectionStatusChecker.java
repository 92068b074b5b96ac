/*
 * Reports connectivity as a boolean Flow and as a current value, with isConnected forwarding to
 * isEnabled.
 */
package ai.priledex.obfs.flags;

import kotlinx.coroutines.flow.Flow;

public interface InternetConnectionStatusChecker {

    Flow<Boolean> observe();

    boolean isEnabled();

    default boolean isConnected() {
        return isEnabled();
    }
}
