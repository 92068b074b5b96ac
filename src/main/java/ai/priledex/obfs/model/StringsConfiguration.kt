/*
 * Holds the chat screen's texts, one constructor field each, and derives the names the views read
 * as getters over those fields. Each getter reads its field on every call, so a copy with a
 * changed field carries through to it. otherErrorMessage backs two getters, defaultText and
 * unknownErrorText.
 */
package ai.priledex.obfs.model

data class StringsConfiguration(
    val textInputHint: String,
    val inlineReceipt: String,
    val inlineRead: String,
    val inlineDeliveryErrorMessage: String,
    val inlineDeliveryErrorLink: String,
    val downloadFilePermissionsRequestTitle: String,
    val downloadFilePermissionsRequestDescription: String,
    val downloadFilePermissionsRequestPositiveButtonText: String,
    val downloadFilePermissionsRequestNegativeButtonText: String,
    val uploadButtonText: String,
    val uploadErrorTooLargeFile: String,
    val downloadErrorWrongFile: String,
    val webSocketConnectionError: String,
    val webSocketRestoredConnection: String,
    val historyDownloadError: String,
    val cannotOpenSocialMediaError: String,
    val otherErrorMessage: String,
    val downloadError: String,
    val defaultFileName: String,
) {
    val defaultText: String get() = otherErrorMessage
    // Read by the chat screen's views (ui/view, dialog), matched by the resource each slot is given.
    val inputHint: String get() = textInputHint
    val connectionErrorText: String get() = webSocketConnectionError
    val connectionRestoredText: String get() = webSocketRestoredConnection
    /**
     * The four error getters draw on different source texts: download error, history download
     * error, the social media error and the wrong file error, in that order.
     */
    val errorText: String get() = downloadError
    val errorWithRetryText: String get() = historyDownloadError
    val errorWithSupportText: String get() = cannotOpenSocialMediaError
    val errorWithSettingsText: String get() = downloadErrorWrongFile
    val unknownErrorText: String get() = otherErrorMessage
    /**
     * The confirm dialog reads the download permission request texts: title, description and both
     * button captions.
     */
    val confirmDialogTitle: String get() = downloadFilePermissionsRequestTitle
    val confirmDialogMessage: String get() = downloadFilePermissionsRequestDescription
    val confirmDialogPositiveButton: String get() = downloadFilePermissionsRequestPositiveButtonText
    val confirmDialogNegativeButton: String get() = downloadFilePermissionsRequestNegativeButtonText
}
