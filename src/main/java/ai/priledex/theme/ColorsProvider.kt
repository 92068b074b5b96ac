/*
 * Exposes the conversation colour configuration and picks background gradients and text colours by
 * chat author. Each property reads the configuration from the use case's repository on every
 * access, so nothing is cached here. Only ChatAuthor.Bot gets the bot colours; every other author
 * gets the other set.
 */
package ai.priledex.theme

import ai.priledex.obfs.model2.ChatAuthor
import ai.priledex.obfs.chat.Background
import ai.priledex.obfs.model.ColorsConfiguration
import ai.priledex.obfs.usecase.ColorsConfigurationUseCase

internal class ColorsProvider(
    private val getColorsConfigurationUseCase: ColorsConfigurationUseCase
) {

    val defaultColor: Int
        get() = colorsConfig.defaultColor

    val colorsConfig: ColorsConfiguration
        get() = getColorsConfigurationUseCase.colorsConfigurationRepository.conversation

    fun getGradientColors(author: ChatAuthor): Background {
        return if (author == ChatAuthor.Bot) colorsConfig.botBackground else colorsConfig.otherBackground
    }

    fun getTextColor(author: ChatAuthor): Int {
        val colorStateList = if (author == ChatAuthor.Bot) colorsConfig.botTextColor else colorsConfig.otherTextColor
        return colorStateList
    }
}

/** The call form some views use for colorsConfig. */
internal fun ColorsProvider.getColorsConfig(): ColorsConfiguration = colorsConfig
