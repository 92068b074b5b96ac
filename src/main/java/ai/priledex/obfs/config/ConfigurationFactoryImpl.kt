/*
 * getStrings and getColors each read a default configuration from an injected provider and build a
 * data-class copy in which every non-null host value replaces its default, field by field.
 * AccessTokenProvider reaches both methods through ResourceProvider.
 */
package ai.priledex.obfs.config

import ai.priledex.PriledexColor
import ai.priledex.PriledexColors
import ai.priledex.PriledexStrings
import ai.priledex.obfs.chat.Background
import ai.priledex.obfs.graphql3.ChatRepository
import ai.priledex.obfs.graphql3.StringsProvider
import ai.priledex.obfs.model.ColorsConfiguration
import ai.priledex.obfs.model.StringsConfiguration
import ai.priledex.obfs.resources.ResourceProvider

/**
 * Lays the host app's colors and strings over the library's resource defaults; a null argument
 * yields the defaults unchanged.
 */
internal class ConfigurationFactoryImpl(
    private val defaultColors: ChatRepository,
    private val defaultStrings: StringsProvider,
) : ResourceProvider {

    /**
     * Example: strings with only newMessageHint set yield the defaults with textInputHint
     * replaced, and every other field keeps its default value.
     */
    override fun getStrings(priledexStrings: PriledexStrings?): StringsConfiguration {
        val defaults = defaultStrings.strings
        // The elvis return hands back the defaults instance itself, not a copy.
        val strings = priledexStrings ?: return defaults
        return defaults.copy(
            textInputHint = strings.newMessageHint ?: defaults.textInputHint,
            inlineDeliveryErrorMessage = strings.messageStatusSendingErrorMessage ?: defaults.inlineDeliveryErrorMessage,
            inlineDeliveryErrorLink = strings.messageStatusSendingErrorTryAgain ?: defaults.inlineDeliveryErrorLink,
            inlineReceipt = strings.messageStatusDelivered ?: defaults.inlineReceipt,
            inlineRead = strings.messageStatusRead ?: defaults.inlineRead,
            defaultFileName = strings.attachmentPlaceholderName ?: defaults.defaultFileName,
            webSocketConnectionError = strings.chatConnectionErrorMessage ?: defaults.webSocketConnectionError,
            webSocketRestoredConnection = strings.chatConnectionRestoredMessage ?: defaults.webSocketRestoredConnection,
            historyDownloadError = strings.chatHistoryDownloadErrorMessage ?: defaults.historyDownloadError,
        )
    }

    /**
     * Only edittextSendButton and customerMessageBackground can be overridden, and only by a
     * PriledexColor.Solid. Any other kind fails the as? cast and keeps the default. The
     * sent-message color is wrapped in Background.SolidFill.
     */
    override fun getColors(priledexColors: PriledexColors?): ColorsConfiguration {
        val defaults = defaultColors.conversation
        val colors = priledexColors ?: return defaults
        return defaults.copy(
            edittextSendButton = (colors.sendTextButtonColor as? PriledexColor.Solid)?.color
                ?: defaults.edittextSendButton,
            customerMessageBackground = (colors.sentMessageBackgroundColor as? PriledexColor.Solid)
                ?.let { Background.SolidFill(it.color) } ?: defaults.customerMessageBackground,
        )
    }
}
