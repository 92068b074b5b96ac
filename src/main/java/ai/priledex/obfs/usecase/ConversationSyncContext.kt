/*
 * Groups a SessionDataProvider, a ConversationRepository and a DispatcherProvider, so
 * ScheduledConversationSyncJob can reach all three through its parent property.
 */
package ai.priledex.obfs.usecase

import ai.priledex.obfs.dispatchers.DispatcherProvider
import ai.priledex.obfs.graphql3.SessionDataProvider
import ai.priledex.obfs.storage3.ConversationRepository

class ConversationSyncContext(
    val sessionDataProvider: SessionDataProvider,
    val conversationRepository: ConversationRepository,
    val dispatchersProvider: DispatcherProvider
)
