package ai.priledex.obfs.clicks;

import kotlinx.coroutines.flow.Flow;

/**
 * States travel as UrlClickData: emitState pushes one, and getStates exposes the stream.
 */
public interface StateSource {
    Flow<UrlClickData> getStates();

    void emitState(UrlClickData urlClickData);
}
