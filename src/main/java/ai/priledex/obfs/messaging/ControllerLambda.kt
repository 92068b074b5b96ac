package ai.priledex.obfs.messaging

import kotlinx.coroutines.flow.StateFlow

/**
 * Reads the store's state flow on every call rather than keeping one.
 */
class ControllerLambda(private val controller: ChatController) : suspend () -> StateFlow<ChatDatabase.State>? {

    override suspend fun invoke(): StateFlow<ChatDatabase.State>? {
        return controller.repository.store.stateFlow
    }
}
