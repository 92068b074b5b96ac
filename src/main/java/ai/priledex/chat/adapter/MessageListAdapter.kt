/*
 * Turns a list of chat items into RecyclerView rows of thirteen kinds. getItemViewType gives each
 * item kind a number from 1 to 13 and passes it through ViewTypeMapper. onCreateViewHolder
 * reverses that by searching ViewTypeMapper for the index whose mapped value equals the requested
 * type, inflates the matching layout, checks its required child views and wraps them in a binding
 * and a holder that keeps the adapter's click callbacks. onBindViewHolder casts the holder back to
 * the class built for that item kind and writes the item's text, colours, bubble shape, date,
 * delivery status and loading indicators into the bound views. Holders are recycled, so each bind
 * branch resets or clears view state that an earlier item may have left behind.
 */
package ai.priledex.chat.adapter

import ai.priledex.R
import ai.priledex.obfs.model.ActionButton
import ai.priledex.obfs.binding.ChipScrollBinding
import ai.priledex.obfs.binding.DeliveryStatusBinding
import ai.priledex.obfs.binding.GenericFileBinding
import ai.priledex.obfs.binding.HeaderBinding
import ai.priledex.obfs.binding.ImageFileBinding
import ai.priledex.obfs.binding.LottieBinding
import ai.priledex.obfs.binding.MediaBinding
import ai.priledex.obfs.binding.MessageActionsBinding
import ai.priledex.obfs.binding.ProgressBinding
import ai.priledex.obfs.binding.RecyclerBinding
import ai.priledex.obfs.binding.StatusBadgeBinding
import ai.priledex.obfs.binding.VectorLabelBinding
import ai.priledex.obfs.binding.VideoBubbleBinding
import ai.priledex.obfs.chat.applyMediaSize
import ai.priledex.obfs.chat.Background as ColorType
import ai.priledex.obfs.model2.ChatAuthor
import ai.priledex.obfs.model2.ChatItem
import ai.priledex.obfs.model2.ChatItem.ChatMessage
import ai.priledex.obfs.model2.ChatItem.ChatMessage.ActionButtonsMessage
import ai.priledex.obfs.model2.ChatItem.ChatMessage.AnnouncementMessage
import ai.priledex.obfs.model2.ChatItem.ChatMessage.ButtonMessage
import ai.priledex.obfs.model2.ChatItem.ChatMessage.CarouselMessage
import ai.priledex.obfs.model2.ChatItem.ChatMessage.GenericFileMessage
import ai.priledex.obfs.model2.ChatItem.ChatMessage.ImageFileMessage
import ai.priledex.obfs.model2.ChatItem.ChatMessage.MediaMessage
import ai.priledex.obfs.model2.ChatItem.ChatMessage.QuickButtonsMessage
import ai.priledex.obfs.model2.ChatItem.ChatMessage.TextMessage
import ai.priledex.obfs.model2.ChatItem.ChatMessage.TypingIndicator
import ai.priledex.obfs.model2.ChatItem.ChatMessage.VideoFileMessage
import ai.priledex.obfs.model2.ChatItem.LoadingItem
import ai.priledex.obfs.model2.ChatItem.SectionHeader
import ai.priledex.obfs.model2.ChatItemQuickButton
import ai.priledex.obfs.model2.MessageStatus
import ai.priledex.obfs.quickbuttons.QuickButtonsViewHolder
import ai.priledex.obfs.quickbuttons2.QuickButtonAdapter
import ai.priledex.obfs.view.setVisible
import ai.priledex.chat.viewholder.ActionButtonsViewHolder
import ai.priledex.chat.viewholder.AnnouncementViewHolder
import ai.priledex.chat.viewholder.ButtonMessageViewHolder
import ai.priledex.chat.viewholder.CarouselViewHolder
import ai.priledex.chat.viewholder.GenericFileViewHolder
import ai.priledex.chat.viewholder.ImageFileItemViewHolder
import ai.priledex.chat.viewholder.ImageMessageViewHolder
import ai.priledex.chat.viewholder.LoadingItemViewHolder
import ai.priledex.chat.viewholder.MessageItemViewHolder
import ai.priledex.chat.viewholder.TextMessageViewHolder
import ai.priledex.chat.viewholder.VideoFileItemViewHolder
import ai.priledex.chat.viewholder.VideoItemViewHolder
import ai.priledex.ui.view.ActionButtonsContainerView
import ai.priledex.ui.view.ImageWithLoadingView
import ai.priledex.ui.view.MessageDeliveryStatusView
import ai.priledex.ui.view.RoundedFrameLayout
import ai.priledex.ui.view.TextRoundedFrameLayout
import ai.priledex.ui.view.TextViewWithClickableLinks
import ai.priledex.ui.view.VideoThumbnailView
import ai.priledex.ui.view.PriledexVectorView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import java.lang.ref.WeakReference

/**
 * Adapter for the chat list. It turns each ChatItem into one of thirteen row kinds.
 * ChatItemDiffCallback is handed to ListAdapter, so it decides when two items are the same row and
 * when a row must be rebound. The RecyclerView is held only weakly and is read only for carousel
 * width; once it is cleared, carousels are bound with width 0.
 */
internal class MessageListAdapter(
    private val recyclerView: WeakReference<RecyclerView>,
    private val onRetryButtonClick: (ChatMessage) -> Unit,
    private val onQuickButtonClick: (ChatMessage, ChatItemQuickButton) -> Unit,
    private val onPlayVideoButtonClick: (ChatMessage, String) -> Unit,
    private val onImageClick: (ChatMessage, String) -> Unit,
    private val onActionButtonClick: (ChatMessage, ActionButton) -> Unit,
    private val onOpenOrDownloadGenericFileButtonClick: (GenericFileMessage) -> Unit,
    private val messageBubbleClicked: (ChatMessage) -> Unit,
) : ListAdapter<ChatItem, RecyclerView.ViewHolder>(
    ChatItemDiffCallback
) {
    /**
     * Each ChatItem subtype gets a fixed number from 1 to 13, and ViewTypeMapper turns that number
     * into the value RecyclerView sees. The kinds are listed in the same order as
     * onCreateViewHolder's branches 0 to 12. The when is an expression with no else, so a new
     * ChatItem subtype stops compilation here until it gets a number; it also needs a layout
     * branch in onCreateViewHolder and a bind branch. If a number here stops matching its layout
     * branch, the cast in onBindViewHolder fails with ClassCastException.
     */
    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is LoadingItem -> 1
            is ActionButtonsMessage -> 2
            is AnnouncementMessage -> 3
            is ButtonMessage -> 4
            is CarouselMessage -> 5
            is GenericFileMessage -> 6
            is ImageFileMessage -> 7
            is MediaMessage -> 8
            is QuickButtonsMessage -> 9
            is TextMessage -> 10
            is TypingIndicator -> 11
            is VideoFileMessage -> 12
            is SectionHeader -> 13
        }.let { ViewTypeMapper.viewTypeFor(it) }

    /**
     * Dispatches on the item's runtime type and casts holder to the class that onCreateViewHolder
     * built for the matching view type, so any mismatch between the two methods shows up here as
     * ClassCastException. Most branches start with bubbleStyler.prepareRoot. They restyle the
     * bubble from author and groupPosition on every bind, because a recycled holder still carries
     * the styling of the item it showed before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // LoadingItem needs no binding; its holder shows only the progress bar inflated with its
        // layout.
        when (val item = getItem(position)) {
            is LoadingItem -> Unit
            is ActionButtonsMessage -> {
                val viewHolder = holder as ActionButtonsViewHolder
                val binding = viewHolder.binding
                viewHolder.bubbleStyler.prepareRoot(binding.root)
                viewHolder.bindItem(item)
                viewHolder.bubbleStyler.bindDateTime(
                    item.author, item.time, binding.root, binding.dateTimeTextView, item.showDateTime
                )
                // The text colour comes from colorsProvider by author. The link colour is
                // userLinkColor only for ChatAuthor.User, so every other author gets
                // agentLinkColor.
                val textColor = viewHolder.colorsProvider.textColor(item.author)
                val linkColor = if (item.author == ChatAuthor.User) {
                    viewHolder.colorsProvider.colors().userLinkColor
                } else {
                    viewHolder.colorsProvider.colors().agentLinkColor
                }
                binding.messageTextView.apply {
                    // Text that is empty or only whitespace hides the text view, leaving a bubble
                    // that holds just the buttons. The text is still assigned, so the view never
                    // keeps the previous item's text.
                    setVisible(item.text.isNotBlank())
                    text = item.text
                    setTextColor(textColor)
                    setLinkTextColor(linkColor)
                }
                viewHolder.bubbleStyler.styleBubble(binding.messageBubble, item.author, item.groupPosition)
                binding.messageBubble.backgroundColorType = viewHolder.colorsProvider.bubbleColorType(item.author)
                // An empty button list hides the container and removes its buttons, so a recycled
                // row shows none of the previous item's buttons. Otherwise the buttons are shown
                // and the click handler is replaced with one that captures this item, so a click
                // reports the message currently bound and not an earlier one.
                val noButtons = item.buttons.isEmpty()
                val buttonsView = binding.actionButtonsContainerView
                buttonsView.setVisible(!noButtons)
                if (!noButtons) {
                    buttonsView.showButtons(item.buttons, false)
                    buttonsView.onActionButtonClick = { button -> viewHolder.onActionButtonClick(item, button) }
                } else {
                    buttonsView.removeButtons()
                }
            }
            is AnnouncementMessage -> (holder as AnnouncementViewHolder).bind(item)
            is ButtonMessage -> {
                val viewHolder = holder as ButtonMessageViewHolder
                val binding = viewHolder.binding
                viewHolder.bubbleStyler.prepareRoot(binding.root)
                viewHolder.bubbleStyler.bindDateTime(
                    item.author, item.time, binding.root, binding.dateTimeTextView, item.showDateTime
                )
                viewHolder.bindItem(item)
                // The delivery status view gets this item, its status and the holder's retry
                // callback, so a retry tap refers to the message shown in this row.
                viewHolder.bubbleStyler.bindDeliveryStatus(
                    item, item.status, binding.messageDeliveryStatusView, viewHolder.onRetryButtonClick
                )
                viewHolder.bubbleStyler.styleBubble(binding.textMessageBubbleView, item.author, item.groupPosition)
                binding.textMessageBubbleView.backgroundColorType =
                    viewHolder.colorsProvider.bubbleColorType(item.author)
                // Text and link colours are picked as in the action buttons row. Text colour,
                // bubble colour type, message and link colour are then written together onto the
                // bubble view.
                val textColor = viewHolder.colorsProvider.textColor(item.author)
                val linkColor = if (item.author == ChatAuthor.User) {
                    viewHolder.colorsProvider.colors().userLinkColor
                } else {
                    viewHolder.colorsProvider.colors().agentLinkColor
                }
                val backgroundColorType = viewHolder.colorsProvider.bubbleColorType(item.author)
                binding.textMessageBubbleView.apply {
                    messageTextColor = textColor
                    this.backgroundColorType = backgroundColorType
                    message = item.text
                    linksTextColor = linkColor
                }
            }
            is CarouselMessage -> (holder as CarouselViewHolder).bind(recyclerView.get()?.measuredWidth ?: 0, item)
            is GenericFileMessage -> {
                // Generic file row: a file type icon and name, a download indicator chosen from
                // downloadState, the delivery status and an upload spinner while the message is
                // pending or sending.
                val viewHolder = holder as GenericFileViewHolder
                val binding = viewHolder.binding
                viewHolder.bubbleStyler.prepareRoot(binding.root)
                viewHolder.bubbleStyler.alignBubble(item.author, binding.root, binding.messageBubbleView)
                viewHolder.bubbleStyler.alignBubble(item.author, binding.root, binding.messageBubbleView)
                viewHolder.bubbleStyler.styleBubble(binding.messageBubbleView, item.author, item.groupPosition)
                binding.messageBubbleView.backgroundColorType = viewHolder.colorsProvider.bubbleColorType(item.author)
                binding.nameTextView.apply {
                    // A null fileName falls back to the defaultFileName string from
                    // stringsProvider.
                    text = item.fileName ?: viewHolder.stringsProvider.strings().defaultFileName
                    setTextColor(viewHolder.colorsProvider.textColor(item.author))
                }
                viewHolder.bindItem(item)
                // The icon is chosen by the ordinal of the fileType enum, not by its constants, so
                // reordering or inserting entries in that enum changes which icon each type gets.
                // Ordinals 0 to 3 get the image, gif, video and audio icons, and 4 and 5 share the
                // default icon. Any higher ordinal throws NoWhenBranchMatchedException during
                // bind.
                val fileIcon = when (item.fileType.ordinal) {
                    0 -> R.drawable.priledex_icon_file_type_image
                    1 -> R.drawable.priledex_icon_file_type_gif
                    2 -> R.drawable.priledex_icon_file_type_video
                    3 -> R.drawable.priledex_icon_file_type_audio
                    4, 5 -> R.drawable.priledex_icon_file_type_default
                    else -> throw NoWhenBranchMatchedException()
                }
                binding.fileIconPriledexVectorView.apply {
                    vectorDrawableResourceId = fileIcon
                    // User bubbles give the icon a solid fill of userFileColor. Other authors use
                    // agentFileIconColorType as it is, since that is already a colour type and not
                    // a plain colour.
                    fillColorType = if (item.author == ChatAuthor.User) {
                        ColorType.SolidFill(viewHolder.colorsProvider.colors().userFileColor)
                    } else {
                        viewHolder.colorsProvider.colors().agentFileIconColorType
                    }
                }
                // All three download indicators are reset first, so only the one chosen by the
                // when below becomes visible, even when the holder last showed another state. An
                // ordinal outside 0 to 2 matches no branch and leaves all three hidden.
                binding.downloadVectorView.setVisible(false)
                binding.downloadingLoadingViewContainer.removeAllViews()
                binding.downloadCompletedVectorView.setVisible(false)
                // Ordinals of the download state: 0 not downloaded, 1 downloading, 2 downloaded
                when (item.downloadState.ordinal) {
                    0 -> binding.downloadVectorView.apply {
                        setVisible(true)
                        // In user bubbles every download state uses userFileColor, which matches
                        // the file icon. Agent bubbles get a separate colour for each state.
                        fillColorType = if (item.author == ChatAuthor.User) {
                            ColorType.SolidFill(viewHolder.colorsProvider.colors().userFileColor)
                        } else {
                            ColorType.SolidFill(viewHolder.colorsProvider.colors().agentDownloadIconColor)
                        }
                    }
                    // While downloading, a new progress bar is created on every bind and handed to
                    // showInContainer, with the container that was emptied just above.
                    1 -> {
                        val progressColor = if (item.author == ChatAuthor.User) {
                            viewHolder.colorsProvider.colors().userFileColor
                        } else {
                            viewHolder.colorsProvider.colors().agentProgressColor
                        }
                        val progressBar = viewHolder.bubbleStyler.createProgressBar(viewHolder.context, progressColor)
                        viewHolder.bubbleStyler.showInContainer(progressBar, binding.downloadingLoadingViewContainer)
                    }
                    2 -> binding.downloadCompletedVectorView.apply {
                        setVisible(true)
                        fillColorType = if (item.author == ChatAuthor.User) {
                            ColorType.SolidFill(viewHolder.colorsProvider.colors().userFileColor)
                        } else {
                            ColorType.SolidFill(viewHolder.colorsProvider.colors().agentDownloadCompletedIconColor)
                        }
                    }
                }
                viewHolder.bubbleStyler.bindDeliveryStatus(
                    item, item.status, binding.messageDeliveryStatusView, viewHolder.onRetryButtonClick
                )
                // Both PENDING and SENDING show an upload spinner. Every other status empties the
                // upload container, so a recycled row doesn't keep spinning after its upload has
                // finished.
                when (item.status) {
                    MessageStatus.PENDING, MessageStatus.SENDING -> {
                        // The spinner colour is userFileColor for the user and agentProgressColor
                        // for any other author.
                        val progressColor = if (item.author == ChatAuthor.User) {
                            viewHolder.colorsProvider.colors().userFileColor
                        } else {
                            viewHolder.colorsProvider.colors().agentProgressColor
                        }
                        val progressBar = viewHolder.bubbleStyler.createProgressBar(viewHolder.context, progressColor)
                        viewHolder.bubbleStyler.showInContainer(progressBar, binding.uploadLoadingViewContainer)
                    }
                    else -> binding.uploadLoadingViewContainer.removeAllViews()
                }
            }
            is ImageFileMessage -> {
                val viewHolder = holder as ImageFileItemViewHolder
                val binding = viewHolder.binding
                viewHolder.bubbleStyler.prepareRoot(binding.root)
                viewHolder.bubbleStyler.alignBubble(item.author, binding.root, binding.messageBubbleView)
                // The bubble size is applied from item.size on every bind, because a recycled
                // holder may have shown media of a different size.
                applyMediaSize(binding.messageBubbleView, item.size, binding.root)
                viewHolder.bubbleStyler.styleBubble(binding.messageBubbleView, item.author, item.groupPosition)
                binding.messageBubbleView.backgroundColorType = viewHolder.colorsProvider.bubbleColorType(item.author)
                viewHolder.bindItem(item)
                viewHolder.bubbleStyler.bindDeliveryStatus(
                    item, item.status, binding.messageDeliveryStatusView, viewHolder.onRetryButtonClick
                )
                // Only SENDING shows the upload overlay in this row. PENDING falls into else and
                // clears the container, whereas the generic file and video rows show a spinner for
                // both statuses.
                when (item.status) {
                    MessageStatus.SENDING -> {
                        // Dimmed overlay with a centered progress bar on top of the uploading image
                        val context = viewHolder.context
                        // A new overlay is built on every bind and handed to showInContainer
                        // together with its progress bar.
                        val overlay = FrameLayout(context)
                        overlay.setBackgroundColor(
                            ContextCompat.getColor(context, R.color.priledex_image_upload_loading_overlay)
                        )
                        // The progress colour is read through the styler's colorsProvider, not the
                        // holder's, and the same imageUploadProgressColor is used for every
                        // author.
                        val progressBar: View = viewHolder.bubbleStyler.createProgressBar(
                            context, viewHolder.bubbleStyler.colorsProvider.colors().imageUploadProgressColor
                        )
                        overlay.addView(progressBar)
                        // FrameLayout.addView gives the child FrameLayout.LayoutParams, creating
                        // or converting them as needed, so this cast holds only because it comes
                        // after addView. The width and height are then set to wrap_content and the
                        // gravity to centre, so the bar keeps its own size in the middle instead
                        // of filling the overlay.
                        val params = progressBar.layoutParams as FrameLayout.LayoutParams
                        params.gravity = Gravity.CENTER
                        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        // Assigning layoutParams again applies the changed values and requests a
                        // new layout.
                        progressBar.layoutParams = params
                        viewHolder.bubbleStyler.showInContainer(overlay, binding.uploadingLoadingViewContainer)
                    }
                    else -> binding.uploadingLoadingViewContainer.removeAllViews()
                }
            }
            is MediaMessage -> {
                // MediaMessage rows use VideoItemViewHolder. Besides bindItem, this branch handles
                // only the action buttons and the bubble style; it binds no date line and no
                // delivery status.
                val viewHolder = holder as VideoItemViewHolder
                val binding = viewHolder.binding
                viewHolder.bubbleStyler.prepareRoot(binding.root)
                viewHolder.bindItem(item)
                // Buttons are handled as in the action buttons row: an empty list clears the
                // container, and otherwise the click handler is rebound to this item.
                val noButtons = item.buttons.isEmpty()
                val buttonsView = binding.actionButtonsContainerView
                buttonsView.setVisible(!noButtons)
                if (!noButtons) {
                    buttonsView.showButtons(item.buttons, false)
                    buttonsView.onActionButtonClick = { button -> viewHolder.onActionButtonClick(item, button) }
                } else {
                    buttonsView.removeButtons()
                }
                viewHolder.bubbleStyler.styleBubble(binding.messageBubble, item.author, item.groupPosition)
                binding.messageBubble.backgroundColorType = viewHolder.colorsProvider.bubbleColorType(item.author)
            }
            is QuickButtonsMessage -> {
                val viewHolder = holder as QuickButtonsViewHolder
                val binding = viewHolder.binding
                viewHolder.bubbleStyler.prepareRoot(binding.root)
                viewHolder.bubbleStyler.bindDateTime(
                    item.author, item.time, binding.root, binding.dateTimeTextView, item.showDateTime
                )
                viewHolder.bindItem(item)
                val textColor = viewHolder.colorsProvider.textColor(item.author)
                val linkColor = if (item.author == ChatAuthor.User) {
                    viewHolder.colorsProvider.colors().userLinkColor
                } else {
                    viewHolder.colorsProvider.colors().agentLinkColor
                }
                binding.textMessageBubbleView.apply {
                    messageTextColor = textColor
                    message = item.text
                    linksTextColor = linkColor
                }
                // The nested list's adapter and layout manager are read with safe casts. If either
                // one is missing or of another type, the step below that uses it is skipped
                // instead of failing.
                val quickButtonAdapter = binding.recyclerView.adapter as? QuickButtonAdapter
                val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager
                // When showQuickButtons is false, the list is only hidden, and its adapter still
                // holds the buttons it was last given.
                if (item.showQuickButtons) {
                    if (quickButtonAdapter != null) {
                        val newItems = item.quickButtons
                        // The adapter's list is emptied and refilled in place, then fully redrawn
                        // with notifyDataSetChanged, since no per-item changes are tracked. An
                        // empty quickButtons list gives a visible but empty list.
                        quickButtonAdapter.items.clear()
                        quickButtonAdapter.items.addAll(newItems)
                        quickButtonAdapter.notifyDataSetChanged()
                    }
                    if (quickButtonAdapter != null) {
                        // The click handler is replaced on every bind so that it captures the
                        // current item.
                        quickButtonAdapter.onItemClick = { quickButton ->
                            viewHolder.onQuickButtonClick(item, quickButton)
                        }
                    }
                    binding.recyclerView.setVisible(true)
                } else {
                    binding.recyclerView.setVisible(false)
                }
                // On every bind, shown or hidden, the list scrolls back to the first button with
                // no offset. A recycled row therefore never opens scrolled to where the previous
                // item was left.
                layoutManager?.scrollToPositionWithOffset(0, 0)
                viewHolder.bubbleStyler.styleBubble(binding.textMessageBubbleView, item.author, item.groupPosition)
                binding.textMessageBubbleView.backgroundColorType =
                    viewHolder.colorsProvider.bubbleColorType(item.author)
            }
            is TextMessage -> {
                // The text row binds in this order: root preparation, the date line, the holder's
                // own bindItem, bubble style and colour type, the message with its text and link
                // colours, and last the delivery status with the retry callback.
                val viewHolder = holder as TextMessageViewHolder
                val binding = viewHolder.binding
                viewHolder.bubbleStyler.prepareRoot(binding.root)
                viewHolder.bubbleStyler.bindDateTime(
                    item.author, item.time, binding.root, binding.dateTimeTextView, item.showDateTime
                )
                viewHolder.bindItem(item)
                viewHolder.bubbleStyler.styleBubble(binding.textMessageBubbleView, item.author, item.groupPosition)
                binding.textMessageBubbleView.backgroundColorType =
                    viewHolder.colorsProvider.bubbleColorType(item.author)
                val textColor = viewHolder.colorsProvider.textColor(item.author)
                val linkColor = if (item.author == ChatAuthor.User) {
                    viewHolder.colorsProvider.colors().userLinkColor
                } else {
                    viewHolder.colorsProvider.colors().agentLinkColor
                }
                binding.textMessageBubbleView.apply {
                    messageTextColor = textColor
                    message = item.text
                    linksTextColor = linkColor
                }
                viewHolder.bubbleStyler.bindDeliveryStatus(
                    item, item.status, binding.messageDeliveryStatusView, viewHolder.onRetryButtonClick
                )
            }
            is TypingIndicator -> {
                // Typing indicator rows are built with ImageMessageViewHolder around a Lottie
                // binding. playAnimation is called on every bind, so a recycled holder starts the
                // animation again.
                val viewHolder = holder as ImageMessageViewHolder
                val binding = viewHolder.binding
                viewHolder.bubbleStyler.prepareRoot(binding.root)
                viewHolder.bubbleStyler.styleBubble(binding.messageBubbleView, item.author, item.groupPosition)
                viewHolder.playAnimation()
                binding.messageBubbleView.backgroundColorType = viewHolder.colorsProvider.bubbleColorType(item.author)
            }
            is VideoFileMessage -> {
                val viewHolder = holder as VideoFileItemViewHolder
                val binding = viewHolder.binding
                viewHolder.bubbleStyler.prepareRoot(binding.root)
                viewHolder.bubbleStyler.alignBubble(item.author, binding.root, binding.messageBubbleView)
                applyMediaSize(binding.messageBubbleView, item.size, binding.root)
                viewHolder.bubbleStyler.styleBubble(binding.messageBubbleView, item.author, item.groupPosition)
                binding.messageBubbleView.backgroundColorType = viewHolder.colorsProvider.bubbleColorType(item.author)
                // videoUrl is copied into a local val so it can be smart-cast to non-null inside
                // the click lambda. A null URL hides the thumbnail and installs a no-op action, so
                // the holder can't play the video of the item it showed before.
                val videoUrl = item.videoUrl
                if (videoUrl != null) {
                    binding.videoThumbnailView.apply {
                        onPlayVideoAction = { viewHolder.onPlayVideoButtonClick(item, videoUrl) }
                        setVisible(true)
                    }
                } else {
                    binding.videoThumbnailView.apply {
                        onPlayVideoAction = {}
                        setVisible(false)
                    }
                }
                viewHolder.bubbleStyler.bindDeliveryStatus(
                    item, item.status, binding.messageDeliveryStatusView, viewHolder.onRetryButtonClick
                )
                // PENDING and SENDING show a spinner in videoUploadProgressColor for every author.
                // Any other status clears the uploading container.
                when (item.status) {
                    MessageStatus.PENDING, MessageStatus.SENDING -> {
                        val progressBar = viewHolder.bubbleStyler.createProgressBar(
                            viewHolder.context, viewHolder.colorsProvider.colors().videoUploadProgressColor
                        )
                        viewHolder.bubbleStyler.showInContainer(progressBar, binding.uploadingLoadingViewContainer)
                    }
                    else -> binding.uploadingLoadingViewContainer.removeAllViews()
                }
            }
            is SectionHeader -> (holder as MessageItemViewHolder).bind(item)
        }
    }

    /**
     * RecyclerView passes in a value that getItemViewType returned. The search over
     * ViewTypeMapper.indices(13) finds the index whose mapped value equals it, and first throws
     * NoSuchElementException if none matches. The when then tests viewTypeFor(num), which equals
     * viewType because of that search, against 0 to 12. Any other value reaches else and throws
     * NoWhenBranchMatchedException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val num = ViewTypeMapper.indices(13).first {
            ViewTypeMapper.viewTypeFor(it) == viewType
        }
        // Each branch inflates with attachToRoot set to false, because RecyclerView attaches the
        // row itself. It then looks up every required child by ID and throws the exception from
        // missingViewException if one is absent. Casting the root to FrameLayout or
        // ConstraintLayout throws ClassCastException if the layout's root is of another type.
        val from = LayoutInflater.from(parent.context)
        return when (ViewTypeMapper.viewTypeFor(num)) {
            0 -> {
                val view = from.inflate(R.layout.priledex_chat_item_loading, parent, false)
                val loadingView = ViewBindings.findChildViewById<ProgressBar>(view, R.id.loadingView)
                    ?: throw missingViewException(view, R.id.loadingView)
                LoadingItemViewHolder(
                    ProgressBinding(view as FrameLayout, loadingView)
                )
            }
            1 -> {
                val view = from.inflate(R.layout.priledex_chat_item_action_buttons_template, parent, false)
                val actionButtonsContainerView = ViewBindings.findChildViewById<ActionButtonsContainerView>(
                    view, R.id.actionButtonsContainerView
                ) ?: throw missingViewException(view, R.id.actionButtonsContainerView)
                // The bubble content layout is only checked for presence; MessageActionsBinding
                // does not receive it.
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bubbleContentConstraintLayout)
                    ?: throw missingViewException(view, R.id.bubbleContentConstraintLayout)
                val dateTimeTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.dateTimeTextView)
                    ?: throw missingViewException(view, R.id.dateTimeTextView)
                val messageBubble = ViewBindings.findChildViewById<RoundedFrameLayout>(view, R.id.messageBubble)
                    ?: throw missingViewException(view, R.id.messageBubble)
                val messageTextView = ViewBindings.findChildViewById<TextViewWithClickableLinks>(
                    view, R.id.messageTextView
                ) ?: throw missingViewException(view, R.id.messageTextView)
                // The holder receives the adapter's action button and bubble click callbacks when
                // it is created. Every holder of this kind therefore calls the same adapter
                // lambdas, and bind only tells them which item was clicked.
                ActionButtonsViewHolder(
                    MessageActionsBinding(
                        view as ConstraintLayout, actionButtonsContainerView, dateTimeTextView,
                        messageBubble, messageTextView
                    ),
                    onActionButtonClick,
                    messageBubbleClicked
                )
            }
            2 -> {
                val view = from.inflate(R.layout.priledex_chat_item_announcement, parent, false)
                val announcementFrame = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.announcementFrame)
                    ?: throw missingViewException(view, R.id.announcementFrame)
                val iconImageView = ViewBindings.findChildViewById<PriledexVectorView>(view, R.id.iconImageView)
                    ?: throw missingViewException(view, R.id.iconImageView)
                val textView = ViewBindings.findChildViewById<TextView>(view, R.id.textView)
                    ?: throw missingViewException(view, R.id.textView)
                AnnouncementViewHolder(
                    VectorLabelBinding(view as ConstraintLayout, announcementFrame, iconImageView, textView)
                )
            }
            3 -> {
                val view = from.inflate(R.layout.priledex_chat_item_button, parent, false)
                val dateTimeTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.dateTimeTextView)
                    ?: throw missingViewException(view, R.id.dateTimeTextView)
                val messageDeliveryStatusView = ViewBindings.findChildViewById<MessageDeliveryStatusView>(
                    view, R.id.messageDeliveryStatusView
                ) ?: throw missingViewException(view, R.id.messageDeliveryStatusView)
                val textMessageBubbleView = ViewBindings.findChildViewById<TextRoundedFrameLayout>(
                    view, R.id.textMessageBubbleView
                ) ?: throw missingViewException(view, R.id.textMessageBubbleView)
                ButtonMessageViewHolder(
                    DeliveryStatusBinding(
                        view as ConstraintLayout, dateTimeTextView, messageDeliveryStatusView, textMessageBubbleView
                    ),
                    onRetryButtonClick,
                    messageBubbleClicked
                )
            }
            4 -> {
                val view = from.inflate(R.layout.priledex_chat_item_carousel_template, parent, false)
                val horizontalScrollView = ViewBindings.findChildViewById<HorizontalScrollView>(
                    view, R.id.horizontalScrollView
                ) ?: throw missingViewException(view, R.id.horizontalScrollView)
                val horizontalScrollViewContent = ViewBindings.findChildViewById<LinearLayout>(
                    view, R.id.horizontalScrollViewContent
                ) ?: throw missingViewException(view, R.id.horizontalScrollViewContent)
                // The carousel holder is given the parent's context, its scroll binding and the
                // action button callback. Its content width comes later, at bind time, from the
                // adapter's weakly held RecyclerView.
                CarouselViewHolder(
                    parent.context,
                    ChipScrollBinding(view as FrameLayout, horizontalScrollView, horizontalScrollViewContent),
                    onActionButtonClick
                )
            }
            5 -> {
                val view = from.inflate(R.layout.priledex_chat_item_generic_file, parent, false)
                // The barrier is only checked for presence and is not passed to
                // GenericFileBinding.
                ViewBindings.findChildViewById<Barrier>(view, R.id.barrier)
                    ?: throw missingViewException(view, R.id.barrier)
                val downloadCompletedVectorView = ViewBindings.findChildViewById<PriledexVectorView>(
                    view, R.id.downloadCompletedVectorView
                ) ?: throw missingViewException(view, R.id.downloadCompletedVectorView)
                val downloadVectorView = ViewBindings.findChildViewById<PriledexVectorView>(view, R.id.downloadVectorView)
                    ?: throw missingViewException(view, R.id.downloadVectorView)
                val downloadingLoadingViewContainer = ViewBindings.findChildViewById<FrameLayout>(
                    view, R.id.downloadingLoadingViewContainer
                ) ?: throw missingViewException(view, R.id.downloadingLoadingViewContainer)
                val fileIconPriledexVectorView = ViewBindings.findChildViewById<PriledexVectorView>(
                    view, R.id.fileIconPriledexVectorView
                ) ?: throw missingViewException(view, R.id.fileIconPriledexVectorView)
                val messageBubbleView = ViewBindings.findChildViewById<RoundedFrameLayout>(view, R.id.messageBubbleView)
                    ?: throw missingViewException(view, R.id.messageBubbleView)
                val messageDeliveryStatusView = ViewBindings.findChildViewById<MessageDeliveryStatusView>(
                    view, R.id.messageDeliveryStatusView
                ) ?: throw missingViewException(view, R.id.messageDeliveryStatusView)
                val nameTextView = ViewBindings.findChildViewById<TextView>(view, R.id.nameTextView)
                    ?: throw missingViewException(view, R.id.nameTextView)
                val uploadLoadingViewContainer = ViewBindings.findChildViewById<FrameLayout>(
                    view, R.id.uploadLoadingViewContainer
                ) ?: throw missingViewException(view, R.id.uploadLoadingViewContainer)
                // The generic file holder gets the retry callback and the open-or-download
                // callback; it does not get the bubble click callback.
                GenericFileViewHolder(
                    parent.context,
                    GenericFileBinding(
                        view as ConstraintLayout, downloadCompletedVectorView, downloadVectorView,
                        downloadingLoadingViewContainer, fileIconPriledexVectorView, messageBubbleView,
                        messageDeliveryStatusView, nameTextView, uploadLoadingViewContainer
                    ),
                    onRetryButtonClick,
                    onOpenOrDownloadGenericFileButtonClick
                )
            }
            6 -> {
                val view = from.inflate(R.layout.priledex_chat_item_image_file, parent, false)
                val imageWithLoadingView = ViewBindings.findChildViewById<ImageWithLoadingView>(
                    view, R.id.imageWithLoadingView
                ) ?: throw missingViewException(view, R.id.imageWithLoadingView)
                val messageBubbleView = ViewBindings.findChildViewById<RoundedFrameLayout>(view, R.id.messageBubbleView)
                    ?: throw missingViewException(view, R.id.messageBubbleView)
                val messageDeliveryStatusView = ViewBindings.findChildViewById<MessageDeliveryStatusView>(
                    view, R.id.messageDeliveryStatusView
                ) ?: throw missingViewException(view, R.id.messageDeliveryStatusView)
                val uploadingLoadingViewContainer = ViewBindings.findChildViewById<FrameLayout>(
                    view, R.id.uploadingLoadingViewContainer
                ) ?: throw missingViewException(view, R.id.uploadingLoadingViewContainer)
                ImageFileItemViewHolder(
                    parent.context,
                    ImageFileBinding(
                        view as ConstraintLayout, imageWithLoadingView, messageBubbleView,
                        messageDeliveryStatusView, uploadingLoadingViewContainer
                    ),
                    onImageClick,
                    onRetryButtonClick
                )
            }
            7 -> {
                val view = from.inflate(R.layout.priledex_chat_item_media_template, parent, false)
                val actionButtonsContainerView = ViewBindings.findChildViewById<ActionButtonsContainerView>(
                    view, R.id.actionButtonsContainerView
                ) ?: throw missingViewException(view, R.id.actionButtonsContainerView)
                // As in the generic file layout, the barrier is only checked for presence and is
                // not passed on.
                ViewBindings.findChildViewById<Barrier>(view, R.id.barrier)
                    ?: throw missingViewException(view, R.id.barrier)
                // Unlike the action buttons layout, this layout passes its bubble content layout
                // into MediaBinding.
                val bubbleContentConstraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(
                    view, R.id.bubbleContentConstraintLayout
                ) ?: throw missingViewException(view, R.id.bubbleContentConstraintLayout)
                val imageWithLoadingView = ViewBindings.findChildViewById<ImageWithLoadingView>(
                    view, R.id.imageWithLoadingView
                ) ?: throw missingViewException(view, R.id.imageWithLoadingView)
                val messageBubble = ViewBindings.findChildViewById<RoundedFrameLayout>(view, R.id.messageBubble)
                    ?: throw missingViewException(view, R.id.messageBubble)
                val videoThumbnailView = ViewBindings.findChildViewById<VideoThumbnailView>(view, R.id.videoThumbnailView)
                    ?: throw missingViewException(view, R.id.videoThumbnailView)
                VideoItemViewHolder(
                    MediaBinding(
                        view as ConstraintLayout, actionButtonsContainerView, bubbleContentConstraintLayout,
                        imageWithLoadingView, messageBubble, videoThumbnailView
                    ),
                    onPlayVideoButtonClick,
                    onImageClick,
                    onActionButtonClick
                )
            }
            8 -> {
                val view = from.inflate(R.layout.priledex_chat_item_quick_buttons_template, parent, false)
                val dateTimeTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.dateTimeTextView)
                    ?: throw missingViewException(view, R.id.dateTimeTextView)
                // This local recyclerView is the nested quick button list. Inside this branch it
                // shadows the adapter's weak reference of the same name.
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
                    ?: throw missingViewException(view, R.id.recyclerView)
                val textMessageBubbleView = ViewBindings.findChildViewById<TextRoundedFrameLayout>(
                    view, R.id.textMessageBubbleView
                ) ?: throw missingViewException(view, R.id.textMessageBubbleView)
                QuickButtonsViewHolder(
                    RecyclerBinding(view as ConstraintLayout, dateTimeTextView, recyclerView, textMessageBubbleView),
                    onQuickButtonClick,
                    messageBubbleClicked
                )
            }
            9 -> {
                val view = from.inflate(R.layout.priledex_chat_item_text, parent, false)
                val dateTimeTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.dateTimeTextView)
                    ?: throw missingViewException(view, R.id.dateTimeTextView)
                val messageDeliveryStatusView = ViewBindings.findChildViewById<MessageDeliveryStatusView>(
                    view, R.id.messageDeliveryStatusView
                ) ?: throw missingViewException(view, R.id.messageDeliveryStatusView)
                val textMessageBubbleView = ViewBindings.findChildViewById<TextRoundedFrameLayout>(
                    view, R.id.textMessageBubbleView
                ) ?: throw missingViewException(view, R.id.textMessageBubbleView)
                TextMessageViewHolder(
                    StatusBadgeBinding(
                        view as ConstraintLayout, dateTimeTextView, messageDeliveryStatusView, textMessageBubbleView
                    ),
                    onRetryButtonClick,
                    messageBubbleClicked
                )
            }
            10 -> {
                val view = from.inflate(R.layout.priledex_chat_item_typing_on, parent, false)
                val animationView = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.animation_view)
                    ?: throw missingViewException(view, R.id.animation_view)
                val messageBubbleView = ViewBindings.findChildViewById<RoundedFrameLayout>(view, R.id.messageBubbleView)
                    ?: throw missingViewException(view, R.id.messageBubbleView)
                // The typing indicator layout has a FrameLayout root that holds the Lottie view
                // and its bubble; the holder gets no callbacks.
                ImageMessageViewHolder(
                    LottieBinding(view as FrameLayout, animationView, messageBubbleView)
                )
            }
            11 -> {
                val view = from.inflate(R.layout.priledex_chat_item_video_file, parent, false)
                val messageBubbleView = ViewBindings.findChildViewById<RoundedFrameLayout>(view, R.id.messageBubbleView)
                    ?: throw missingViewException(view, R.id.messageBubbleView)
                val messageDeliveryStatusView = ViewBindings.findChildViewById<MessageDeliveryStatusView>(
                    view, R.id.messageDeliveryStatusView
                ) ?: throw missingViewException(view, R.id.messageDeliveryStatusView)
                val uploadingLoadingViewContainer = ViewBindings.findChildViewById<FrameLayout>(
                    view, R.id.uploadingLoadingViewContainer
                ) ?: throw missingViewException(view, R.id.uploadingLoadingViewContainer)
                val videoThumbnailView = ViewBindings.findChildViewById<VideoThumbnailView>(view, R.id.videoThumbnailView)
                    ?: throw missingViewException(view, R.id.videoThumbnailView)
                VideoFileItemViewHolder(
                    parent.context,
                    VideoBubbleBinding(
                        view as ConstraintLayout, messageBubbleView, messageDeliveryStatusView,
                        uploadingLoadingViewContainer, videoThumbnailView
                    ),
                    onPlayVideoButtonClick,
                    onRetryButtonClick
                )
            }
            12 -> {
                val view = from.inflate(R.layout.priledex_chat_item_message_author_header, parent, false)
                val authorLinearLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.authorLinearLayout)
                    ?: throw missingViewException(view, R.id.authorLinearLayout)
                val dateTimeTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.dateTimeTextView)
                    ?: throw missingViewException(view, R.id.dateTimeTextView)
                val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.imageView)
                    ?: throw missingViewException(view, R.id.imageView)
                val nameTextView = ViewBindings.findChildViewById<TextView>(view, R.id.nameTextView)
                    ?: throw missingViewException(view, R.id.nameTextView)
                // The section header holder is built with its binding only and no callbacks, so
                // its rows report no clicks to the adapter.
                MessageItemViewHolder(
                    HeaderBinding(view as ConstraintLayout, authorLinearLayout, dateTimeTextView, imageView, nameTextView)
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Builds the error for a missing child view but does not throw it; the caller throws it.
     * getResourceName turns the numeric ID into its full package:type/entry name, and itself
     * throws Resources.NotFoundException for an ID the resources don't contain.
     */
    private fun missingViewException(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
