/*
 * Turns a rendezvous Channel into a shared Flow of one-off UI events. Each element is received
 * once by the sharing coroutine and passed to all current collectors. Replay is 0, so nothing is
 * kept for late collectors.
 */
package com.mivivik.library.Utility.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class UiEmitter<T>(private val scope: CoroutineScope): Flow<T> {
    /**
     * Has no buffer: send suspends until the sharing coroutine, active only while someone
     * collects, takes the element.
     */
    private val channel = Channel<T>()

    private val flow: SharedFlow<T> = channel
        .receiveAsFlow()
        .shareIn(scope, SharingStarted.WhileSubscribed(), 0)

    suspend fun send(element: T) {
        channel.send(element)
    }
    /**
     * Fails instead of suspending when no receiver is waiting at that moment.
     */
    fun trySend(element: T) = channel.trySend(element)
    /**
     * Suspends in a new coroutine of scope until delivered or the scope is cancelled; the Job is
     * returned.
     */
    fun enqueueSend(element: T) = scope.launch {
        send(element)
    }

    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(collector)
    }
}
