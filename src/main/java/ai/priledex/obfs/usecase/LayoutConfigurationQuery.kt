/*
 * Reads the layout configuration straight from a SettingsStore. getLayoutConfiguration returns
 * what getSettings returns, with no caching or change here.
 */
package ai.priledex.obfs.usecase

import ai.priledex.obfs.model.LayoutConfiguration
import ai.priledex.obfs.storage3.SettingsStore

class LayoutConfigurationQuery(
    val layoutConfigurationRepository: SettingsStore
) {
    fun getLayoutConfiguration(): LayoutConfiguration {
        return layoutConfigurationRepository.getSettings()
    }
}
