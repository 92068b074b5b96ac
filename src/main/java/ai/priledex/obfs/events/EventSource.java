package ai.priledex.obfs.events;

import ai.priledex.obfs.model.Message2;

import kotlinx.coroutines.flow.Flow;

/**
 * Supplies Message2 values as a coroutine Flow, alongside a refresh hook.
 */
public interface EventSource {
    Flow<Message2> getEvents();

    void refresh();
}
