/*
 * Small factories for channels and shared flows, a Unit signal sender and a scope launcher.
 */
package ai.priledex.obfs.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch as launchIn

object ChannelFlows {
    /**
     * A buffered channel with the library's default capacity.
     */
    fun <T> createChannel(): Channel<T> = Channel(Channel.BUFFERED)

    /**
     * Emitters are buffered up to 64 values past slow collectors.
     */
    fun <T> createSharedFlow(): MutableSharedFlow<T> = MutableSharedFlow(extraBufferCapacity = 64)

    /**
     * Each value reaches only one collector.
     */
    fun <T> Channel<T>.toFlow(): Flow<T> = receiveAsFlow()

    fun trigger(channel: Channel<Unit>) {
        // trySend never suspends; on a full or closed channel the signal is dropped.
        channel.trySend(Unit)
    }

    fun launch(scope: CoroutineScope, onStart: suspend CoroutineScope.() -> Unit): Job =
        scope.launchIn(block = onStart)
}
