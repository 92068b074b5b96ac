/*
 * Runs one delayed conversation sync. run first fetches the profile from the parent's
 * SessionDataProvider, then asks the parent's ConversationRepository to sync that conversation
 * after intervalMillis.
 */
package ai.priledex.obfs.usecase

import ai.priledex.obfs.model.Attachment

class ScheduledConversationSyncJob(
    val parent: ConversationSyncContext,
    val intervalMillis: Long
) {
    /**
     * The profile must be fetched first, because both the conversation ID and the user ID come
     * from it.
     */
    suspend fun run(): Attachment {
        val sessionData = parent.sessionDataProvider.fetchProfile()
        return parent.conversationRepository.syncConversationDelayed(
            conversationId = sessionData.conversationId,
            delay = intervalMillis,
            userId = sessionData.userId
        )
    }
}
