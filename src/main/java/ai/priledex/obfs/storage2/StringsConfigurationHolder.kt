/*
 * Holds the strings configuration in memory, starting from the resource provider's default
 * strings; getUser returns the current value and setUser replaces it for later reads.
 */
package ai.priledex.obfs.storage2

import ai.priledex.obfs.resources.ResourceProvider
import ai.priledex.obfs.model.StringsConfiguration

internal class StringsConfigurationHolder(
    configurationFactory: ResourceProvider,
) : StringsConfigurationLocalDataSource {

    private var stringsConfiguration: StringsConfiguration =
        configurationFactory.defaultStrings()

    override fun getUser(): StringsConfiguration {
        return stringsConfiguration
    }

    override fun setUser(stringsConfiguration: StringsConfiguration) {
        this.stringsConfiguration = stringsConfiguration
    }
}
