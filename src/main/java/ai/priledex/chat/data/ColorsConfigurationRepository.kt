/*
 * Serves the local data source's ColorsConfiguration through the ConversationCache get/set pair,
 * reading and writing its config property directly without keeping a copy of its own.
 */
package ai.priledex.chat.data

import ai.priledex.obfs.model.ColorsConfiguration
import ai.priledex.obfs.storage2.ColorsConfigurationLocalDataSource
import ai.priledex.obfs.storage3.ConversationCache

internal class ColorsConfigurationRepository(
    private val colorsConfigurationLocalDataSource: ColorsConfigurationLocalDataSource
) : ConversationCache {

    override fun getConversation(): ColorsConfiguration? =
        colorsConfigurationLocalDataSource.config

    override fun setConversation(colorsConfiguration: ColorsConfiguration) {
        colorsConfigurationLocalDataSource.config = colorsConfiguration
    }

}
