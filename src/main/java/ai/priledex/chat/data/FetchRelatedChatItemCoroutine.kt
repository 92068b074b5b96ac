/*
 * Sends an enable-notifications mutation built from two ids, using the request factory and Apollo
 * client that the given ConversationRepository exposes.
 */
package ai.priledex.chat.data

import ai.priledex.obfs.repository.ConversationRepository
import ai.priledex.obfs.repository.awaitResponse

import ai.priledex.obfs.graphql.EnableNotificationsMutation

internal class FetchRelatedChatItemCoroutine(
    private val repository: ConversationRepository,
    private val id: String,
    private val otherId: String
) {
    suspend fun run(): EnableNotificationsMutation.Data {
        // The two ids reach the factory in constructor order, so swapping them at construction
        // changes the mutation that is sent.
        val mutation = repository.requestFactory.createEnableNotificationsMutation(id, otherId)
        return repository.apolloClientProvider.apolloClient.awaitResponse(mutation)
    }
}
