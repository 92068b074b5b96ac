package ai.priledex.obfs.events;

import ai.priledex.obfs.model.Message;

import kotlinx.coroutines.flow.Flow;

/**
 * Supplies Message values as a coroutine Flow, alongside a refresh hook.
 */
public interface EventSource {
    Flow<Message> getEvents();

    void refresh();
}
