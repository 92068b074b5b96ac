/*
 * Holds the chat screen's colors as ints, with four slots typed Background, and derives the names
 * the views read as getters over those stored fields. Each getter reads its source on every call,
 * so a copy with one changed field moves every getter built on it. Only the constructor fields
 * take part in equals, hashCode and copy.
 */
package ai.priledex.obfs.model

import ai.priledex.obfs.chat.Background

data class ColorsConfiguration(
    val systemError: Int,
    val typingIndicator: Int,
    val background: Int,
    val agentMessageText: Int,
    val agentMessageTimestampText: Int,
    val customerMessageTimestampText: Int,
    val customerMessageBackground: Background,
    val customerMessageText: Int,
    val agentMessageBackground: Int,
    val agentMessageBackgroundSingle: Int,
    val agentAvatarText: Int,
    val agentAvatarBackground: Int,
    val customerAvatarText: Int,
    val customerAvatarBackground: Background,
    val suggestedReplyText: Int,
    val suggestedReplyBackground: Int,
    val agentNameText: Background,
    val systemActionText: Int,
    val systemActionBackground: Int,
    val systemActionStroke: Int,
    val systemDividerText: Int,
    val systemDividerBackground: Int,
    val systemDividerStroke: Int,
    val systemMessageBackground: Int,
    val systemMessageText: Int,
    val systemMessageTimestampText: Int,
    val linkColor: Int,
    val unreadCounterBackground: Background,
    val dividerRegular: Int,
    val diffusion: Int,
    val quickButtonStroke: Int,
    val quickButtonBackground: Int,
    val quickButtonText: Int,
    val quickButtonFocusStroke: Int,
    val quickButtonFocusBackground: Int,
    val actionButtonStroke: Int,
    val actionButtonFocusStroke: Int,
    val actionButtonFocusText: Int,
    val chatFooterButton: Int,
    val chatFooterButtonIcon: Int,
    val navigationBarBackground: Int,
    val navigationBarTitle: Int,
    val navigationBarSubtitle: Int,
    val edittextIcon: Int,
    val edittextBackground: Int,
    val edittextBackgroundPressed: Int,
    val edittextBackgroundPressedStroke: Int,
    val edittextSendButton: Int,
    val edittextText: Int,
    val edittextHint: Int,
    val edittextHookButton: Int,
    val edittextCameraButton: Int,
    val commerceBackground: Int,
    val commerceAddToCartButton: Int,
    val commerceAddToCartButtonText: Int,
    val commerceMessage: Int,
) {
    // Same as background, which also backs otherMediaBackgroundColor and through it
    // userBackgroundColor.
    val defaultColor: Int get() = background
    // The bubbles of ChatAuthor.Bot, this device's user, take the customer (sent message) colors.
    val botBackground: Background get() = customerMessageBackground
    // Wraps the plain agent bubble int in a SolidFill, so both bubble sides share the Background
    // type.
    val otherBackground: Background get() = Background.SolidFill(agentMessageBackground)
    val botTextColor: Int get() = customerMessageText
    val otherTextColor: Int get() = agentMessageText
    // Read by the chat list rows (chat/adapter, chat/viewholder).
    val userLinkColor: Int get() = customerMessageText
    val agentLinkColor: Int get() = linkColor
    // customerMessageText also feeds the user link, upload progress and play button background
    // getters, so changing it recolors all of them at once.
    val userFileColor: Int get() = customerMessageText
    // Built the same way as otherBackground, from the agent text color instead.
    val agentFileIconColorType: Background get() = Background.SolidFill(agentMessageText)
    val agentDownloadIconColor: Int get() = agentMessageText
    val agentDownloadCompletedIconColor: Int get() = agentMessageText
    // typingIndicator also backs both loading tints and accentColor, so one change moves all four.
    val agentProgressColor: Int get() = typingIndicator
    val imageUploadProgressColor: Int get() = customerMessageText
    val videoUploadProgressColor: Int get() = customerMessageText
    val botLoadingTintColor: Int get() = typingIndicator
    val otherLoadingTintColor: Int get() = typingIndicator
    val botMediaBackgroundColor: Int get() = agentMessageBackground
    val otherMediaBackgroundColor: Int get() = background
    val accentColor: Int get() = typingIndicator
    // Takes the int out of agentNameText only when it is a SolidFill, e.g. SolidFill(c) gives c;
    // any other Background kind falls back to agentMessageText.
    val authorNameTextColor: Int get() = (agentNameText as? Background.SolidFill)?.color ?: agentMessageText
    val dateTextColor: Int get() = systemDividerText
    // Read by the chat screen's views (ui/view, obfs/chat), matched by the resource each slot is given.
    val notificationBarErrorBackgroundColor: Int get() = navigationBarBackground
    val notificationBarErrorContentColor: Int get() = navigationBarTitle
    val notificationBarSuccessBackgroundColor: Int get() = navigationBarSubtitle
    val notificationBarSuccessContentColor: Int get() = chatFooterButtonIcon
    val inputBackgroundColor: Int get() = customerAvatarText
    val inputHintTextColor: Int get() = systemMessageTimestampText
    val inputTextColor: Int get() = systemMessageText
    val inputTopDividerColor: Int get() = dividerRegular
    val pickAttachmentIconColor: Int get() = edittextIcon
    // Returns the unreadCounterBackground value unchanged, keeping whatever Background kind it
    // holds.
    val sendButtonFillType: Background get() = unreadCounterBackground
    val logoBackgroundColor: Int get() = systemMessageBackground
    val logoButtonBackgroundColor: Int get() = edittextBackgroundPressed
    val logoButtonPressedBackgroundColor: Int get() = edittextBackgroundPressedStroke
    val logoButtonPressedStrokeColor: Int get() = edittextSendButton
    val priledexLogoColor: Int get() = edittextHookButton
    val weRunOnColor: Int get() = edittextCameraButton
    // normalColor, pressedColor and textColor come from the action button fields; the five below
    // take the quick button fields.
    val normalColor: Int get() = actionButtonStroke
    val pressedColor: Int get() = actionButtonFocusStroke
    val textColor: Int get() = actionButtonFocusText
    val fillColor: Int get() = quickButtonBackground
    val strokeColor: Int get() = quickButtonStroke
    val pressedFillColor: Int get() = quickButtonFocusBackground
    val pressedStrokeColor: Int get() = quickButtonFocusStroke
    val buttonTextColor: Int get() = quickButtonText
    // The three play button getters draw on the customer text, agent avatar text and suggested
    // reply background.
    val playButtonBackgroundColor: Int get() = customerMessageText
    val playButtonIconColor: Int get() = agentAvatarText
    val playButtonPressedBackgroundColor: Int get() = suggestedReplyBackground
    // Reads botLoadingTintColor, which reads typingIndicator, so this changes with it.
    val botLoadingTint: Int get() = botLoadingTintColor
    // Reads otherLoadingTintColor, so it also ends at typingIndicator.
    val userLoadingTint: Int get() = otherLoadingTintColor
    // Chains to botMediaBackgroundColor and so to agentMessageBackground.
    val botBackgroundColor: Int get() = botMediaBackgroundColor
    // Chains to otherMediaBackgroundColor and so to background.
    val userBackgroundColor: Int get() = otherMediaBackgroundColor
    // The agent timestamp color, reused for subtitles.
    val subtitleTextColor: Int get() = agentMessageTimestampText
}
