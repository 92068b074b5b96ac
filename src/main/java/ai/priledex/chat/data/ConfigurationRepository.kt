package ai.priledex.chat.data

import ai.priledex.obfs.model.Configuration2
import ai.priledex.obfs.storage2.TemplateHolder
import ai.priledex.obfs.storage3.ChatStateCache

/**
 * Keeps chat state in the holder's template; the getter yields null when none is held.
 */
internal class ConfigurationRepository(
    private val configurationLocalDataSource: TemplateHolder
) : ChatStateCache {

    override fun getChatState(): Configuration2? =
        configurationLocalDataSource.template

    override fun setChatState(configuration: Configuration2) {
        configurationLocalDataSource.template = configuration
    }
}
