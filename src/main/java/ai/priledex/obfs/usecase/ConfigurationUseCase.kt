/*
 * Holds the given ChatStateCache as its only property and declares no methods.
 */
package ai.priledex.obfs.usecase

import ai.priledex.obfs.storage3.ChatStateCache

class ConfigurationUseCase(val configurationRepository: ChatStateCache)
