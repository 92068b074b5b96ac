/*
 * Sends a disable-notifications mutation for a single id, using the request factory and Apollo
 * client that the given ConversationRepository exposes.
 */
package ai.priledex.chat.data

import ai.priledex.obfs.repository.ConversationRepository
import ai.priledex.obfs.repository.awaitResponse

import ai.priledex.obfs.graphql.DisableNotificationsMutation

internal class FetchConfigurationCoroutine(
    private val repository: ConversationRepository,
    private val id: String
) {
    /**
     * Each call builds a fresh mutation and returns the response data, so calling run again
     * resends the request.
     */
    suspend fun run(): DisableNotificationsMutation.Data {
        val mutation = repository.requestFactory.createDisableNotificationsMutation(id)
        return repository.apolloClientProvider.apolloClient.awaitResponse(mutation)
    }
}
