package ai.priledex

import ai.priledex.obfs.model.SessionState
import ai.priledex.obfs.usecase.SessionDependencies

/**
 * Clears the stored session of [state] through the session data provider of [dependencies].
 */
internal class SessionClearRunner(
    private val dependencies: SessionDependencies,
    private val state: SessionState,
) {
    suspend fun run() = dependencies.sessionDataProvider.sendEvent(state)
}
