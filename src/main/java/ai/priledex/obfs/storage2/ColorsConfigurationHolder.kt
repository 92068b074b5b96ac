/*
 * Holds the current colors configuration in memory, starting from the resource provider's defaults
 * so getConfig never returns null; setConfig replaces it for all later reads.
 */
package ai.priledex.obfs.storage2

import ai.priledex.obfs.resources.ResourceProvider
import ai.priledex.obfs.model.ColorsConfiguration

internal class ColorsConfigurationHolder(
    configurationFactory: ResourceProvider,
) : ColorsConfigurationLocalDataSource {

    private var colorsConfiguration: ColorsConfiguration =
        configurationFactory.defaultColors()

    override fun getConfig(): ColorsConfiguration {
        return colorsConfiguration
    }

    override fun setConfig(colorsConfiguration: ColorsConfiguration) {
        this.colorsConfiguration = colorsConfiguration
    }
}
