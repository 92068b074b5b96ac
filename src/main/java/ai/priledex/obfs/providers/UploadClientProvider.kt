/*
 * Builds one Apollo client for the configured chat host and reuses it until clearSession drops it,
 * after which the next call builds afresh from the current configuration.
 */
package ai.priledex.obfs.providers

import ai.priledex.obfs.exceptions.ConfigurationNotSetException
import ai.priledex.obfs.graphql3.NotAuthenticatedApolloClientProvider
import ai.priledex.obfs.storage2.ConfigurationLocalDataSource
import ai.priledex.obfs.text.StringTransformer
import com.apollographql.apollo.ApolloClient
import okhttp3.OkHttpClient

/** The client for the calls made before a session exists (sign-up, sign-in): no token, no subscriptions. */
internal class UploadClientProvider(
    private val okHttpClient: OkHttpClient,
    private val configurationLocalDataSource: ConfigurationLocalDataSource,
    private val networkUtils: StringTransformer,
) : NotAuthenticatedApolloClientProvider {
    @Volatile
    private var cachedClient: ApolloClient? = null

    /**
     * Synchronized, so two first calls build one client; with no configuration it throws
     * ConfigurationNotSetException and caches nothing.
     */
    @Synchronized
    override fun getApolloClient(): ApolloClient = cachedClient ?: ApolloClient.builder()
        .serverUrl(networkUtils.getServerUrl(configurationLocalDataSource.template?.url ?: throw ConfigurationNotSetException()))
        .okHttpClient(okHttpClient)
        .build()
        .also { cachedClient = it }

    @Synchronized
    override fun clearSession() {
        // Needed after the configured url changes, or the cached client keeps the old host.
        cachedClient = null
    }
}
