/*
 * Drives the user status reports from the chat's start and stop callbacks through one scope, which
 * each callback resets before launching its own job. Both paths share sendStatus, which looks up
 * the conversation and reports the flag.
 */
package ai.priledex.obfs.processor

import ai.priledex.PriledexLogger
import ai.priledex.obfs.dispatchers.DispatcherProvider
import ai.priledex.obfs.events.ListenerCallbacks
import ai.priledex.obfs.graphql3.SessionDataProvider
import ai.priledex.obfs.storage3.ConversationRepository
import ai.priledex.obfs.util.SdkScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Reports the user active while the chat is shown: onStart sends the active status now and then
 * every interval, onStop ends that and sends the inactive status once.
 */
internal class ConversationProcessor(
    private val sessionDataProvider: SessionDataProvider,
    private val conversationRepository: ConversationRepository,
    dispatchersProvider: DispatcherProvider,
) : ListenerCallbacks {

    private val scope = SdkScope(dispatchersProvider.io)

    override fun onStart() {
        scope.reset()
        scope.launch {
            // The first report is sent at once, then one every interval, for as long as the
            // coroutine stays active.
            while (isActive) {
                sendStatus(true)
                delay(ACTIVE_STATUS_INTERVAL_MILLIS)
            }
        }
    }

    override fun onStop() {
        scope.reset()
        scope.launch { sendStatus(false) }
    }

    /**
     * Any failure, including the profile lookup, is logged and dropped, so the loop keeps running
     * and tries again after the next delay.
     */
    private suspend fun sendStatus(isActive: Boolean) {
        runCatching {
            val sessionData = sessionDataProvider.fetchProfile()
            conversationRepository.setUserStatus(sessionData.conversationId, isActive)
        }.onFailure { PriledexLogger.d("user status not sent", it) }
    }

    private companion object {
        /**
         * 30 000 ms: one active report every 30 seconds while the chat is shown.
         */
        const val ACTIVE_STATUS_INTERVAL_MILLIS = 30_000L
    }
}
