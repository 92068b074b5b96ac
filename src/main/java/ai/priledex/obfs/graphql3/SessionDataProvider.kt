package ai.priledex.obfs.graphql3

import ai.priledex.obfs.model.SessionData
import ai.priledex.obfs.model.SessionState

interface SessionDataProvider {
    /**
     * Completes once the state is sent; no value. SessionState is internal to the SDK, as it was
     * behind the former Java declaration.
     */
    @Suppress("EXPOSED_PARAMETER_TYPE")
    suspend fun sendEvent(sessionState: SessionState)
    suspend fun fetchProfile(): SessionData
    suspend fun fetchConfig(): SessionData
}
