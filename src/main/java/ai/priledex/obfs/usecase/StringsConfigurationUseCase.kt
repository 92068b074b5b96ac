/*
 * Exposes a StringsStore through its only property and declares no methods.
 */
package ai.priledex.obfs.usecase

import ai.priledex.obfs.storage3.StringsStore

class StringsConfigurationUseCase(val stringsConfigurationRepository: StringsStore)
