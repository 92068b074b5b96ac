/*
 * Holds a StringsStore as its sole property and declares no methods.
 */
package ai.priledex.obfs.usecase

import ai.priledex.obfs.storage3.StringsStore

class LocalizedStringsUseCase(val stringsConfigurationRepository: StringsStore)
