/*
 * Gives access to the strings configuration and its default text. Both are read from the use
 * case's repository on each access rather than stored, so callers see whatever the repository
 * currently returns.
 */
package ai.priledex.theme

import ai.priledex.obfs.model.StringsConfiguration
import ai.priledex.obfs.usecase.LocalizedStringsUseCase

internal class StringsProvider(
    private val getStringsConfigurationUseCase: LocalizedStringsUseCase,
) {

    val stringsConfig: StringsConfiguration
        get() = getStringsConfigurationUseCase.stringsConfigurationRepository.strings

    val defaultText: String
        get() = stringsConfig.defaultText
}

/** The call form some views use for stringsConfig. */
internal fun StringsProvider.getStringsConfig(): StringsConfiguration = stringsConfig
