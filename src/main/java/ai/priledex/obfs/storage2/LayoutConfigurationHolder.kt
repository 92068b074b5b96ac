/*
 * Holds the layout configuration in a volatile field, starting from LayoutConfiguration.default(),
 * so a setSettings on one thread is seen by later getSettings calls on others.
 */
package ai.priledex.obfs.storage2

import ai.priledex.obfs.model.LayoutConfiguration

internal class LayoutConfigurationHolder : SettingsHolder {

    @Volatile
    private var layoutConfiguration: LayoutConfiguration = LayoutConfiguration.default()

    override fun getSettings(): LayoutConfiguration {
        return layoutConfiguration
    }

    override fun setSettings(layoutConfiguration: LayoutConfiguration) {
        this.layoutConfiguration = layoutConfiguration
    }
}
