/*
 * Implements LocalStore by forwarding remove, store and load to CredentialsLocalDataSource,
 * keeping no state of its own; load passes through the source's nullable Credentials.
 */
package ai.priledex.obfs.data

import ai.priledex.obfs.model.Credentials
import ai.priledex.obfs.storage2.CredentialsLocalDataSource
import ai.priledex.obfs.storage3.LocalStore

internal class AttachmentRepository(private val credentialsLocalDataSource: CredentialsLocalDataSource) : LocalStore {
    override fun remove(key: String) = credentialsLocalDataSource.remove(key)

    override fun store(key: String, cacheItem: Credentials) = credentialsLocalDataSource.put(key, cacheItem)

    override fun load(key: String): Credentials? = credentialsLocalDataSource.get(key)
}
