/*
 * Syncs the current conversation at once. syncConversation reads the conversation ID from a
 * freshly fetched profile and passes only that ID to the repository.
 */
package ai.priledex.obfs.usecase

import ai.priledex.obfs.graphql3.SessionDataProvider
import ai.priledex.obfs.storage3.ConversationRepository

class SyncConversationUseCase(
    val sessionDataProvider: SessionDataProvider,
    val conversationRepository: ConversationRepository
) {
    suspend fun syncConversation() {
        val sessionData = sessionDataProvider.fetchProfile()
        conversationRepository.syncConversation(sessionData.conversationId)
    }
}
