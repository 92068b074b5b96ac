/*
 * Relays URL clicks: emitState pushes each UrlClickData into a channel, and getStates exposes that
 * channel as a Flow.
 */
package ai.priledex.obfs.clicks

import ai.priledex.obfs.util.ChannelFlows
import ai.priledex.obfs.util.ChannelFlows.toFlow
import kotlinx.coroutines.flow.Flow

internal class UrlClickChannel : UrlClickNotifier {

    private val channel = ChannelFlows.createChannel<UrlClickData>()

    override fun getStates(): Flow<UrlClickData> {
        return channel.toFlow()
    }

    override fun emitState(data: UrlClickData) {
        // trySend never suspends, and its result is ignored.
        channel.trySend(data)
    }
}
