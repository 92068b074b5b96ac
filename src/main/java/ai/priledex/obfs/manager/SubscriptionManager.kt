/*
 * Turns the repository's message flow for the current session into a shared stream, keeping one
 * MutableSharedFlow and one coroutine scope per topic. getEvents creates the flow under the lock
 * and calls subscribe. subscribe starts the Apollo subscriptions, looks up the session profile and
 * pipes the observed messages into the flow, while a second job removes the topic once
 * subscriptionEnd fires. A failed stream stops subscriptions and subscribes every topic again once
 * a connection is reported, and refresh clears all of this state.
 */
package ai.priledex.obfs.manager

import ai.priledex.PriledexLogger
import ai.priledex.obfs.util.SdkScope
import ai.priledex.obfs.coroutines.launchCatching
import ai.priledex.obfs.coroutines.launchFlow
import ai.priledex.obfs.coroutines.subscriptionEnd
import ai.priledex.obfs.dispatchers.DispatcherProvider
import ai.priledex.obfs.events.EventSource
import ai.priledex.obfs.graphql3.SessionDataProvider
import ai.priledex.obfs.graphql3.AuthenticatedApolloClientProvider
import ai.priledex.obfs.model.Message
import ai.priledex.obfs.flags.InternetConnectionStatusChecker
import ai.priledex.obfs.storage3.ConversationRepository
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.runBlocking

internal class SubscriptionManager(
    private val conversationRepository: ConversationRepository,
    private val internetConnectionStatusChecker: InternetConnectionStatusChecker,
    private val authenticatedApolloClientProvider: AuthenticatedApolloClientProvider,
    private val dispatchersProvider: DispatcherProvider,
    private val sessionDataProvider: SessionDataProvider,
) : EventSource {

    private val topicFlows = ConcurrentHashMap<TopicType, MutableSharedFlow<*>>()
    private val topicScopes = ConcurrentHashMap<TopicType, CoroutineScope>()
    /**
     * Shared scope for the recovery jobs launched from onError; it is reset on every stream error
     * and on refresh.
     */
    private val scope = SdkScope()

    private val lock = ReentrantLock()

    override fun getEvents(): Flow<Message> {
            val topicType = TopicType.NEW_MESSAGES
            lock.withLock {
                // With replay 0 a collector sees only messages emitted after it starts. The 64
                // extra slots let emit return at once until they fill, and SUSPEND then makes the
                // feeding job wait for slow collectors.
                val sharedFlow = topicFlows[topicType] ?: MutableSharedFlow<Message>(
                    replay = 0,
                    extraBufferCapacity = 64,
                    onBufferOverflow = BufferOverflow.SUSPEND,
                ).also { flow ->
                    subscribe(topicType, flow)
                    topicFlows[topicType] = flow
                }
                return (sharedFlow as MutableSharedFlow<Message>).distinctUntilChanged()
            }
    }

    override fun refresh() {
        lock.withLock {
            authenticatedApolloClientProvider.apolloClient.subscriptionManager.stop()
            topicFlows.clear()
            topicScopes.values.forEach { it.cancel() }
            topicScopes.clear()
            scope.reset()
        }
    }

    private fun <T> subscribe(topicType: TopicType, flow: MutableSharedFlow<T>) {
        authenticatedApolloClientProvider.apolloClient.subscriptionManager.start()

        val scope1 = SdkScope(dispatchersProvider.io)

        when (topicType) {
            TopicType.NEW_MESSAGES -> {
                // This blocks the calling thread, which from getEvents still holds the lock, until
                // the profile arrives; its conversationId and userId select the messages observed.
                val sessionData = runBlocking { sessionDataProvider.fetchProfile() }

                val messages = conversationRepository.observeMessages(
                    sessionData.conversationId,
                    sessionData.userId,
                ) as Flow<T>

                scope1.launchFlow(
                    source = { messages },
                    onError = { throwable ->
                        PriledexLogger.d(throwable)
                        scope.reset()
                        scope.launchCatching {
                            authenticatedApolloClientProvider.apolloClient.subscriptionManager.stop()
                        }
                        // Binds every open topic again once the connection is back.
                        scope.launchFlow(
                            source = { internetConnectionStatusChecker.observe() },
                            onEach = { isConnected ->
                                if (isConnected) {
                                    // Each call builds a new scope1, and the block at the end of
                                    // subscribe cancels the scope it replaces.
                                    topicFlows.forEach { (type, topicFlow) -> subscribe(type, topicFlow) }
                                }
                            },
                        )
                    },
                    onEach = { flow.emit(it) },
                )
            }
        }

        // Drops the topic once its flow has no subscribers left.
        scope1.launchFlow(
            source = { flow.subscriptionEnd() },
            onError = { PriledexLogger.d(it) },
            onEach = {
                topicFlows.remove(topicType, flow)
                lock.withLock {
                    // The two-argument remove succeeds only while the maps still hold this flow
                    // and this scope1, so an end signal from a replaced subscription leaves the
                    // newer one alone.
                    if (topicScopes.remove(topicType, scope1)) scope1.cancel()
                }
            },
        )

        lock.withLock {
            // Cancelling the scope already stored for the topic ends the previous subscription's
            // jobs, as happens when reconnection subscribes again.
            topicScopes[topicType]?.cancel()
            topicScopes[topicType] = scope1
        }
    }

    private enum class TopicType {
        NEW_MESSAGES
    }
}
