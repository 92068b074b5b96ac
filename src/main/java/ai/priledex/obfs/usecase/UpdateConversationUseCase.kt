/*
 * Reassigns the current conversation's user. The profile supplies the conversation ID, and the
 * caller's string becomes the user ID.
 */
package ai.priledex.obfs.usecase

import ai.priledex.obfs.graphql3.SessionDataProvider
import ai.priledex.obfs.storage3.ConversationRepository

class UpdateConversationUseCase(
    val sessionDataProvider: SessionDataProvider,
    val conversationRepository: ConversationRepository
) {
    /**
     * Works the same as UpdateConversationUserUseCase.updateConversationUser. The profile's own
     * user ID is not used.
     */
    suspend fun updateConversation(value: String) {
        val sessionData = sessionDataProvider.fetchProfile()
        conversationRepository.updateConversationUser(
            userId = value,
            conversationId = sessionData.conversationId
        )
    }
}
