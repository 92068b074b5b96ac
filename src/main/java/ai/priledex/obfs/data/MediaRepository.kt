package ai.priledex.obfs.data

import ai.priledex.obfs.model.StringsConfiguration
import ai.priledex.obfs.storage2.UserHolder
import ai.priledex.obfs.storage3.StringsStore

internal class MediaRepository(private val stringsConfigurationLocalDataSource: UserHolder) : StringsStore {
    override fun getStrings(): StringsConfiguration? = stringsConfigurationLocalDataSource.user

    override fun setStrings(strings: StringsConfiguration) {
        stringsConfigurationLocalDataSource.user = strings
    }
}
