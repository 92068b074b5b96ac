/*
 * Implements StringsStore over the user property of StringsConfigurationLocalDataSource;
 * getStrings reads it, possibly null, and setStrings overwrites it.
 */
package ai.priledex.obfs.data

import ai.priledex.obfs.model.StringsConfiguration
import ai.priledex.obfs.storage2.StringsConfigurationLocalDataSource
import ai.priledex.obfs.storage3.StringsStore

internal class MediaRepository(private val stringsConfigurationLocalDataSource: StringsConfigurationLocalDataSource) : StringsStore {
    override fun getStrings(): StringsConfiguration? = stringsConfigurationLocalDataSource.user

    override fun setStrings(strings: StringsConfiguration) {
        stringsConfigurationLocalDataSource.user = strings
    }
}
