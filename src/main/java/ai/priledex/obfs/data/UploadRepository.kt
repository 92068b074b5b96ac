/*
 * Implements SettingsStore over the settings property of a SettingsHolder: getSettings reads it,
 * possibly null, and setSettings overwrites it, with no state kept here.
 */
package ai.priledex.obfs.data

import ai.priledex.obfs.model.LayoutConfiguration
import ai.priledex.obfs.storage2.SettingsHolder
import ai.priledex.obfs.storage3.SettingsStore

internal class UploadRepository(private val layoutConfigurationLocalDataSource: SettingsHolder) : SettingsStore {
    override fun getSettings(): LayoutConfiguration? = layoutConfigurationLocalDataSource.settings

    override fun setSettings(settings: LayoutConfiguration) {
        layoutConfigurationLocalDataSource.settings = settings
    }
}
