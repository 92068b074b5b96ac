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
) {
    val defaultText: String get() = otherErrorMessage
}
