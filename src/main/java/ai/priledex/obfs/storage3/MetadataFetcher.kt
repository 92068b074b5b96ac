package ai.priledex.obfs.storage3

import ai.priledex.obfs.model.Profile

/**
 * Reads the chat widget's configuration: whether the service is active.
 */
interface MetadataFetcher {
    suspend fun fetchProfile(): Profile
}
