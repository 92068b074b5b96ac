/*
 * Turns each status pair into error events, sharing the errorSent flag with its caller so that a
 * restoration is reported only after a loss was reported.
 */
package ai.priledex.obfs.messaging

import ai.priledex.obfs.util.ChannelFlows
import ai.priledex.obfs.model.ErrorType
import kotlin.jvm.internal.Ref

/** Reports connection loss and restoration; on restoration restarts the retry job. */
internal class ConnectionStateHandler(
    private val errorSent: Ref.BooleanRef,
    private val controller: ChatController,
) {
    suspend operator fun invoke(pair: Pair<Boolean, Boolean>) {
        // The pair's first value becomes connected and its second becomes wasConnected.
        val (connected, wasConnected) = pair
        if (connected && !wasConnected) {
            controller.errorHandler.emitError(ErrorType.CHAT_CONNECTION_ERROR)
            // This lets the restoration branch run on later pairs.
            errorSent.element = true
            controller.connectedState.value = false
        } else if (wasConnected && errorSent.element) {
            controller.errorHandler.emitError(ErrorType.CHAT_CONNECTION_RESTORED)
            // Cancels the previous job before starting a new one, so the two do not run side by
            // side.
            controller.retryJob?.cancel()
            controller.retryJob = ChannelFlows.launch(
                scope = controller.scope,
                onStart = ItemOrdering(controller),
            )
        }
    }
}
