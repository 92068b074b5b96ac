/*
 * Read-only aliases. Extension properties return a binding's views and a message's fields under
 * other names, and extension functions forward to the color provider, the string provider and the
 * button container. Each getter reads the underlying member on every access and stores nothing, so
 * renaming a binding or model member means changing the matching line here. Several bindings share
 * an alias name (dateTimeTextView, messageDeliveryStatusView, textMessageBubbleView,
 * messageBubbleView), so code that uses that name reads the same way for each binding type, even
 * though the views behind it differ.
 */
package ai.priledex.chat.adapter

import ai.priledex.obfs.binding.GenericFileBinding
import ai.priledex.obfs.binding.DeliveryStatusBinding
import ai.priledex.obfs.binding.ImageFileBinding
import ai.priledex.obfs.binding.HeaderBinding
import ai.priledex.obfs.binding.LottieBinding
import ai.priledex.obfs.binding.MessageActionsBinding
import ai.priledex.obfs.binding.RecyclerBinding
import ai.priledex.obfs.binding.StatusBadgeBinding
import ai.priledex.obfs.binding.VideoBubbleBinding
import ai.priledex.obfs.model.ActionButton
import ai.priledex.obfs.model2.ChatAuthor
import ai.priledex.obfs.model2.ChatItem.ChatMessage
import ai.priledex.obfs.model2.ChatItem.ChatMessage.ActionButtonsMessage
import ai.priledex.obfs.model2.ChatItem.ChatMessage.ButtonMessage
import ai.priledex.obfs.model2.ChatItem.ChatMessage.GenericFileMessage
import ai.priledex.obfs.model2.ChatItem.ChatMessage.ImageFileMessage
import ai.priledex.obfs.model2.ChatItem.ChatMessage.QuickButtonsMessage
import ai.priledex.obfs.model2.ChatItem.ChatMessage.TextMessage
import ai.priledex.obfs.model2.ChatItem.ChatMessage.VideoFileMessage
import ai.priledex.theme.ColorsProvider
import ai.priledex.theme.StringsProvider
import ai.priledex.ui.view.ActionButtonsContainerView

// The chat list reads the row views by their layout ids, while the bindings keep them under other
// names; likewise for the providers, the button container and the item fields.
internal val MessageActionsBinding.dateTimeTextView get() = title
/**
 * ActionButtonsViewHolder sets its bubble click listener on messageBubble, so for that row the tap
 * target is the binding's bubble view.
 */
internal val MessageActionsBinding.messageTextView get() = messageText
internal val MessageActionsBinding.messageBubble get() = bubble
internal val MessageActionsBinding.actionButtonsContainerView get() = actionButtons
/**
 * ButtonMessageViewHolder sets its click listener on DeliveryStatusBinding.textMessageBubbleView,
 * which is badgeFrame here and also in the RecyclerBinding and StatusBadgeBinding lines below.
 */
internal val DeliveryStatusBinding.dateTimeTextView get() = titleText
internal val DeliveryStatusBinding.messageDeliveryStatusView get() = deliveryStatus
internal val DeliveryStatusBinding.textMessageBubbleView get() = badgeFrame
/**
 * Callers reach the file row's three icon views only through these names; each name is tied to one
 * numbered icon, so swapping the right-hand sides changes which view a caller updates.
 */
internal val GenericFileBinding.downloadCompletedVectorView get() = iconOne
internal val GenericFileBinding.downloadVectorView get() = iconTwo
internal val GenericFileBinding.downloadingLoadingViewContainer get() = frame
internal val GenericFileBinding.fileIconPriledexVectorView get() = iconThree
internal val GenericFileBinding.messageBubbleView get() = bubbleFrame
internal val GenericFileBinding.messageDeliveryStatusView get() = deliveryStatus
internal val GenericFileBinding.nameTextView get() = captionText
internal val GenericFileBinding.uploadLoadingViewContainer get() = timestampFrame
/**
 * The image, Lottie and video rows alias their bubble to the binding's frame, while the
 * generic-file row uses bubbleFrame.
 */
internal val ImageFileBinding.messageBubbleView get() = frame
internal val ImageFileBinding.messageDeliveryStatusView get() = deliveryStatus
internal val ImageFileBinding.uploadingLoadingViewContainer get() = frameOverlay
internal val HeaderBinding.authorLinearLayout get() = listContainer
internal val LottieBinding.messageBubbleView get() = frame
internal val RecyclerBinding.dateTimeTextView get() = titleText
internal val RecyclerBinding.recyclerView get() = recyclerList
internal val RecyclerBinding.textMessageBubbleView get() = badgeFrame
internal val StatusBadgeBinding.dateTimeTextView get() = titleText
internal val StatusBadgeBinding.messageDeliveryStatusView get() = deliveryStatus
internal val StatusBadgeBinding.textMessageBubbleView get() = badgeFrame
internal val VideoBubbleBinding.messageBubbleView get() = frame
internal val VideoBubbleBinding.messageDeliveryStatusView get() = deliveryStatus
internal val VideoBubbleBinding.uploadingLoadingViewContainer get() = thumbnailFrame
internal val VideoBubbleBinding.videoThumbnailView get() = videoThumbnail

/**
 * These helpers call the provider on every use and cache nothing; textColor and bubbleColorType
 * both depend on the message author.
 */
internal fun ColorsProvider.colors() = colorsConfig
internal fun ColorsProvider.textColor(author: ChatAuthor) = getTextColor(author)
internal fun ColorsProvider.bubbleColorType(author: ChatAuthor) = getGradientColors(author)
internal fun StringsProvider.strings() = stringsConfig

/**
 * showButtons passes isPersistent through unchanged, so what a persistent button does is decided
 * inside setActionButtons.
 */
internal fun ActionButtonsContainerView.showButtons(buttons: List<ActionButton>, isPersistent: Boolean) =
    setActionButtons(buttons, isPersistent)
internal fun ActionButtonsContainerView.removeButtons() = resetButtons()

/**
 * time is declared on ChatMessage, so every message subtype has it. The aliases below exist only
 * on the subtypes listed; for example, ImageFileMessage has no showDateTime or text here.
 */
internal val ChatMessage.time get() = timestampMillis
/**
 * showDateTime reads the showDetails flag on the action-button, button, quick-button and text
 * messages.
 */
internal val ActionButtonsMessage.showDateTime get() = showDetails
internal val ActionButtonsMessage.text get() = message
internal val ButtonMessage.showDateTime get() = showDetails
/**
 * ButtonMessage's text is its caption, while ActionButtonsMessage and QuickButtonsMessage use
 * their message field.
 */
internal val ButtonMessage.text get() = caption
internal val ButtonMessage.status get() = messageStatus
internal val GenericFileMessage.status get() = messageStatus
internal val GenericFileMessage.fileType get() = fileIconType
internal val GenericFileMessage.downloadState get() = fileDownloadStatus
internal val ImageFileMessage.status get() = messageStatus
/**
 * Image and video messages both expose mediaRatio under the name size.
 */
internal val ImageFileMessage.size get() = mediaRatio
internal val QuickButtonsMessage.showDateTime get() = showDetails
internal val QuickButtonsMessage.text get() = message
internal val QuickButtonsMessage.quickButtons get() = buttons
internal val TextMessage.showDateTime get() = showDetails
internal val TextMessage.status get() = messageStatus
internal val VideoFileMessage.status get() = messageStatus
internal val VideoFileMessage.size get() = mediaRatio
/**
 * videoUrl is the same fileUrl that onItemClick sends to the video app for a tapped video bubble.
 */
internal val VideoFileMessage.videoUrl get() = fileUrl
