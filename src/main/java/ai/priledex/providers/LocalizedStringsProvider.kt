/*
 * Builds the chat's text configuration from Android string resources, looked up through the given
 * context. As a result, the texts follow that context's locale and configuration.
 */
package ai.priledex.providers

import ai.priledex.R
import ai.priledex.obfs.graphql3.StringsProvider
import ai.priledex.obfs.model.StringsConfiguration
import android.content.Context

/**
 * The context is the only input; pass one whose configuration carries the locale the chat should
 * display.
 */
internal class LocalizedStringsProvider(
    private val context: Context
) : StringsProvider {

    /**
     * Each call looks up every string again and returns a new StringsConfiguration with nothing
     * cached, so a configuration change on the context shows on the next call.
     */
    override fun getStrings(): StringsConfiguration {
        // Arguments are positional and all Strings, so the inline labels are the only guide to the
        // slot each resource fills. Inserting or reordering a line silently shifts later texts
        // into the wrong slots with no compile error. Resource names do not always match their
        // slot: inlineReceipt takes the delivered text, inlineDeliveryErrorLink the try-again
        // text, and uploadButtonText the attachment text.
        return StringsConfiguration(
            /* textInputHint = */
            context.getString(R.string.priledex_text_input_hint),
            /* inlineReceipt = */
            context.getString(R.string.priledex_message_delivery_delivered),
            /* inlineRead = */
            context.getString(R.string.priledex_message_delivery_read),
            /* inlineDeliveryErrorMessage = */
            context.getString(R.string.priledex_message_delivery_error_message),
            /* inlineDeliveryErrorLink = */
            context.getString(R.string.priledex_message_delivery_try_again),
            /* downloadFilePermissionsRequestTitle = */
            context.getString(R.string.priledex_dialog_download_permission_title),
            /* downloadFilePermissionsRequestDescription = */
            context.getString(R.string.priledex_dialog_download_permission_message),
            /* downloadFilePermissionsRequestPositiveButtonText = */
            context.getString(R.string.priledex_dialog_download_permission_positive_button),
            /* downloadFilePermissionsRequestNegativeButtonText = */
            context.getString(R.string.priledex_dialog_download_permission_negative_button),
            /* uploadButtonText = */
            context.getString(R.string.priledex_attachment),
            /* uploadErrorTooLargeFile = */
            context.getString(R.string.priledex_error_message_too_large_attachment_file),
            /* downloadErrorWrongFile = */
            context.getString(R.string.priledex_notification_could_not_open_file),
            /* webSocketConnectionError = */
            context.getString(R.string.priledex_notification_chat_connection_error),
            /* webSocketRestoredConnection = */
            context.getString(R.string.priledex_notification_chat_connection_restored),
            /* historyDownloadError = */
            context.getString(R.string.priledex_notification_chat_history_download_error),
            /* cannotOpenSocialMediaError = */
            context.getString(R.string.priledex_notification_could_not_open_web_browser_error),
            /* otherErrorMessage = */
            context.getString(R.string.priledex_notification_unexpected_error),
            /* downloadError = */
            context.getString(R.string.priledex_notification_download_error),
            /* defaultFileName = */
            context.getString(R.string.priledex_default_file_name_without_prefix)
        )
    }
}
