/*
 * Backs the ChatStateCache contract with the local data source's template property: getChatState
 * reads it, possibly null, and setChatState overwrites it.
 */
package ai.priledex.chat.data

import ai.priledex.obfs.model.SdkConfiguration
import ai.priledex.obfs.storage2.ConfigurationLocalDataSource
import ai.priledex.obfs.storage3.ChatStateCache

internal class ConfigurationRepository(
    private val configurationLocalDataSource: ConfigurationLocalDataSource
) : ChatStateCache {

    override fun getChatState(): SdkConfiguration? =
        configurationLocalDataSource.template

    override fun setChatState(configuration: SdkConfiguration) {
        configurationLocalDataSource.template = configuration
    }
}
