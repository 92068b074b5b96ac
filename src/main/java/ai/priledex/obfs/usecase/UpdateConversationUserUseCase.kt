/*
 * Sets the user on the current conversation. It fetches the profile for its conversation ID and
 * passes value as userId to updateConversationUser.
 */
package ai.priledex.obfs.usecase

import ai.priledex.obfs.graphql3.SessionDataProvider
import ai.priledex.obfs.storage3.ConversationRepository

class UpdateConversationUserUseCase(
    val sessionDataProvider: SessionDataProvider,
    val conversationRepository: ConversationRepository
) {
    /**
     * Each call fetches the profile again; nothing is cached here.
     */
    suspend fun updateConversationUser(value: String) {
        val sessionData = sessionDataProvider.fetchProfile()
        conversationRepository.updateConversationUser(
            userId = value,
            conversationId = sessionData.conversationId
        )
    }
}
