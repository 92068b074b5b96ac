package ai.priledex.obfs.messaging

import ai.priledex.obfs.model.ChatMessage
import kotlinx.coroutines.flow.StateFlow

/**
 * Reads the store's state flow on every call rather than keeping one.
 */
class ControllerLambda(private val controller: ChatController) : suspend () -> StateFlow<ChatMessage>? {

    override suspend fun invoke(): StateFlow<ChatMessage>? {
        return controller.store.stateFlow
    }
}
