/*
 * Relays ErrorType notifications from emitError to collectors of the shared flow returned by
 * getErrors.
 */
package ai.priledex.obfs.errors

import ai.priledex.obfs.model.ErrorType
import ai.priledex.obfs.util.ChannelFlows
import kotlinx.coroutines.flow.MutableSharedFlow

class NotificationHub : ErrorSource {
    private val events: MutableSharedFlow<ErrorType> = ChannelFlows.createSharedFlow<ErrorType>()

    override fun getErrors(): MutableSharedFlow<ErrorType> = events

    override fun emitError(globalNotification: ErrorType) {
        // tryEmit never suspends, so callers outside coroutines can report errors.
        events.tryEmit(globalNotification)
    }
}
