/*
 * Sends the attachment through chatProcessor if the size validator accepts it; otherwise it emits
 * TOO_LARGE_ATTACHMENT_FILE on attachmentErrors.
 */
package ai.priledex.chat.ui

import ai.priledex.obfs.model.ContentUri

internal suspend fun ChatViewModel.attachmentSizeCheck(contentUri: ContentUri) {
    if (isAttachmentFileSizeCorrectUseCase.isWithinSizeLimit(contentUri)) {
        chatProcessor.sendMessage(contentUri)
    } else {
        attachmentErrors.trySend(ChatViewModel.AttachmentError.TOO_LARGE_ATTACHMENT_FILE)
    }
}
