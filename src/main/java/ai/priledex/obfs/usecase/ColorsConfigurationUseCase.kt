/*
 * Wraps a ConversationCache and hands the same instance back through a second read-only property,
 * colorsRepository.
 */
package ai.priledex.obfs.usecase

import ai.priledex.obfs.storage3.ConversationCache

class ColorsConfigurationUseCase(val colorsConfigurationRepository: ConversationCache) {
    val colorsRepository: ConversationCache get() = colorsConfigurationRepository
}
