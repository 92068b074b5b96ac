/*
 * Optional text overrides for the input hint, message statuses, the attachment placeholder and
 * connection or history notices. Each starts null, and the set*_2 methods are the only writers.
 */
package ai.priledex

/**
 * Texts set by the host app; an unset text keeps the sdk default.
 */
class PriledexStrings(block: PriledexStrings.() -> Unit = {}) {
    var newMessageHint: String? = null
        private set
    var messageStatusSendingErrorMessage: String? = null
        private set
    var messageStatusSendingErrorTryAgain: String? = null
        private set
    var messageStatusDelivered: String? = null
        private set
    var messageStatusRead: String? = null
        private set
    var attachmentPlaceholderName: String? = null
        private set
    var chatConnectionErrorMessage: String? = null
        private set
    var chatConnectionRestoredMessage: String? = null
        private set
    var chatHistoryDownloadErrorMessage: String? = null
        private set

    // Setters take a non-null String, so a text, once set, can be replaced but never returned to
    // null; each returns this, so calls chain.
    fun setNewMessageHint_2(text: String) = apply { newMessageHint = text }
    fun setMessageStatusSendingErrorMessage_2(text: String) = apply { messageStatusSendingErrorMessage = text }
    fun setMessageStatusSendingErrorTryAgain_2(text: String) = apply { messageStatusSendingErrorTryAgain = text }
    fun setMessageStatusDelivered_2(text: String) = apply { messageStatusDelivered = text }
    fun setMessageStatusRead_2(text: String) = apply { messageStatusRead = text }
    fun setAttachmentPlaceholderName_2(text: String) = apply { attachmentPlaceholderName = text }
    fun setChatConnectionErrorMessage_2(text: String) = apply { chatConnectionErrorMessage = text }
    fun setChatConnectionRestoredMessage_2(text: String) = apply { chatConnectionRestoredMessage = text }
    fun setChatHistoryDownloadErrorMessage_2(text: String) = apply { chatHistoryDownloadErrorMessage = text }

    // Runs after the null property initializers above, so texts set in block survive construction;
    // placed above them, they would be overwritten with null.
    init {
        block()
    }
}
