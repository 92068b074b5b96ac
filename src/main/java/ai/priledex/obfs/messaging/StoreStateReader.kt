/*
 * Each call returns the controller store's current state flow, which may be null.
 */
package ai.priledex.obfs.messaging

import ai.priledex.obfs.model.ConversationState
import kotlinx.coroutines.flow.StateFlow

class StoreStateReader(private val controller: ChatController) : suspend () -> StateFlow<ConversationState>? {

    override suspend fun invoke(): StateFlow<ConversationState>? {
        return controller.store.stateFlow
    }
}
