package ai.priledex.obfs.messaging

import ai.priledex.obfs.util.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlin.jvm.internal.Ref

/** Emits (previous, current) pairs of the connection status, starting with the second value. */
internal class ConnectionStateFlow(private val controller: ChatController) {
    suspend operator fun invoke(): Flow<Pair<Boolean, Boolean>> {
        val connectionStatus = controller.connection.monitor.observe()
        return flow {
            val previous = Ref.ObjectRef<Any?>()
            // Singleton.instance means no value yet, so the first status is remembered, not
            // emitted.
            previous.element = Singleton.instance
            connectionStatus.collect(object : FlowCollector<Boolean> {
                override suspend fun emit(value: Boolean) {
                    if (previous.element !== Singleton.instance) {
                        // Example: statuses true, false, true emit (true, false), then (false,
                        // true).
                        this@flow.emit(previous.element as Boolean to value)
                    }
                    previous.element = value
                }
            })
        }
    }
}
