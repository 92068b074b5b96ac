/*
 * Sets the typing flag on the current conversation. It fetches the profile first to get the
 * conversation ID, then passes that ID and the value to the repository's setUserStatus.
 */
package ai.priledex.obfs.usecase

import ai.priledex.obfs.graphql3.SessionDataProvider
import ai.priledex.obfs.storage3.ConversationRepository

/**
 * Remove when setUserStatus method removed from sdk
 */
@Deprecated(message = "Don't use this UseCase in new features. Remove when setUserStatus method removed from sdk")
class SetUserStatusUseCase(
    val sessionDataProvider: SessionDataProvider,
    val conversationRepository: ConversationRepository
) {
    /**
     * value reaches the repository as isTyping. Only the conversation ID goes with it; the user ID
     * is not sent.
     */
    suspend fun setUserStatus(value: Boolean) {
        val sessionData = sessionDataProvider.fetchProfile()
        conversationRepository.setUserStatus(
            conversationId = sessionData.conversationId,
            isTyping = value
        )
    }
}
