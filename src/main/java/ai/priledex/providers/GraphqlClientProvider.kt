/*
 * Supplies one Apollo GraphQL client per session, built lazily from the stored configuration's
 * template URL. createClient derives an HTTP server URL and a WebSocket URL from that template
 * through the string transformer. It pairs the authenticated OkHttp client for queries with the
 * separate WebSocket OkHttp client for subscriptions. getApolloClient and clearSession run under
 * the same lock, so every caller between two clears gets the same instance.
 */
package ai.priledex.providers

import ai.priledex.obfs.exceptions.ConfigurationNotSetException
import ai.priledex.obfs.graphql3.AuthenticatedApolloClientProvider
import ai.priledex.obfs.storage2.ConfigurationLocalDataSource
import ai.priledex.obfs.text.StringTransformer
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.subscription.WebSocketSubscriptionTransport
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import okhttp3.OkHttpClient

internal class GraphqlClientProvider(
    private val graphqlAuthenticatedOkHttpClient: OkHttpClient,
    private val graphqlWebSocketAuthenticatedOkHttpClient: OkHttpClient,
    private val configurationLocalDataSource: ConfigurationLocalDataSource,
    private val networkUtils: StringTransformer
) : AuthenticatedApolloClientProvider {

    /**
     * Cached client, created on first use and cleared by [clearSession].
     */
    @Volatile
    private var cachedClient: ApolloClient? = null
    /**
     * Serialises building and clearing; the volatile field alone would not stop two threads from
     * each building their own client.
     */
    private val lock = ReentrantLock()

    private fun createClient(): ApolloClient {
        // With no template stored, this throws ConfigurationNotSetException out of getApolloClient
        // and nothing is cached, so a later call tries again.
        val url = configurationLocalDataSource.template?.url ?: throw ConfigurationNotSetException()

        val httpServerUrl = networkUtils.getServerUrl(url)
        val ws = WebSocketSubscriptionTransport.Factory(
            networkUtils.getWebSocketUrl(
                configurationLocalDataSource.template?.url ?: throw ConfigurationNotSetException()
            ),
            graphqlWebSocketAuthenticatedOkHttpClient
        )
        val newBuilder = ApolloClient.builder().serverUrl(httpServerUrl)
        val builtClient = newBuilder
            .subscriptionTransportFactory(ws)
            .okHttpClient(graphqlAuthenticatedOkHttpClient)
            .build()
        return builtClient
    }

    override fun clearSession() {
        lock.withLock {
            // Stops the old client's subscriptions before dropping it; the next getApolloClient
            // call builds a fresh client.
            cachedClient?.subscriptionManager?.stop()
            cachedClient = null
        }
    }

    override fun getApolloClient(): ApolloClient {
        lock.withLock {
            val client = cachedClient ?: createClient().also { cachedClient = it }
            return client
        }
    }
}
