/*
 * Implements MetadataFetcher by combining the request factory, the authenticated Apollo client and
 * the mapper inside one call, holding no state between calls.
 */
package ai.priledex.obfs.data

import ai.priledex.obfs.builder.ApolloRequestFactory
import ai.priledex.obfs.dispatchers.DispatcherProvider
import ai.priledex.obfs.graphql3.AuthenticatedApolloClientProvider
import ai.priledex.obfs.mapper.ApolloObjectsMapper
import ai.priledex.obfs.model.Profile
import ai.priledex.obfs.repository.awaitResponse
import ai.priledex.obfs.storage3.MetadataFetcher
import kotlinx.coroutines.withContext

/**
 * Queries the widget configuration on the signed-in client and maps it to a Profile.
 */
internal class MessageReceiver(
    private val authenticatedApolloClientProvider: AuthenticatedApolloClientProvider,
    private val apolloRequestFactory: ApolloRequestFactory,
    private val apolloObjectsMapper: ApolloObjectsMapper,
    private val dispatchersProvider: DispatcherProvider,
) : MetadataFetcher {

    /**
     * withContext moves the network wait onto the IO dispatcher; a failure in awaitResponse or
     * mapWidgetConfig propagates to the caller.
     */
    override suspend fun fetchProfile(): Profile = withContext(dispatchersProvider.io) {
        val query = apolloRequestFactory.createWidgetConfigQuery()
        apolloObjectsMapper.mapWidgetConfig(authenticatedApolloClientProvider.apolloClient.awaitResponse(query))
    }
}
