/*
 * Publishes UrlClickData values through emitState and exposes them to collectors as a coroutine
 * Flow.
 */
package ai.priledex.obfs.clicks;

import kotlinx.coroutines.flow.Flow;

public interface UrlClickNotifier {
    Flow<UrlClickData> getStates();

    void emitState(UrlClickData urlClickData);
}
