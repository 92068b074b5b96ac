/*
 * Turns a conversation's message list into the flat list of ChatItem rows for the chat display.
 * listItems drops superseded temporary announcements and splits the rest into runs of consecutive
 * messages with the same author on the same day. It may put a loading row first. buildSections
 * then emits, for each run, a SectionHeader followed by one ChatItem per message.
 * createSectionHeader decides how the run's author is shown from the layout configuration, and
 * getMessageStatus decides which upload, error, delivered or read badge a message carries.
 * buildSections calls first() on every run, so it relies on listItems never producing an empty
 * run.
 */
package ai.priledex.chat.sections

import ai.priledex.obfs.model.Author
import ai.priledex.obfs.model.ImageOrientation as CarouselOrientation
import ai.priledex.obfs.model.DownloadState as DownloadStatus
import ai.priledex.obfs.model.FileType
import ai.priledex.obfs.model.Message
import ai.priledex.obfs.model.Message.Announcement.Kind
import ai.priledex.obfs.model.MessageStatus as MessageState
import ai.priledex.obfs.model.ConversationState as MessagesWithPaginationInfo
import ai.priledex.obfs.model.NameFormat
import ai.priledex.obfs.model2.AttachmentType
import ai.priledex.obfs.model2.BubblePosition
import ai.priledex.obfs.model2.ChatItem
import ai.priledex.obfs.model2.ChatItemCarouselTemplateElement
import ai.priledex.obfs.model2.ChatItemMedia
import ai.priledex.obfs.model2.ChatItemQuickButton
import ai.priledex.obfs.model2.DownloadState
import ai.priledex.obfs.model2.ImageSize
import ai.priledex.obfs.model2.ItemPosition
import ai.priledex.obfs.model2.MessageStatus
import ai.priledex.chat.ui.resolveDisplayName
import ai.priledex.chat.ui.toContentSource
import ai.priledex.obfs.usecase.LayoutConfigurationQuery
import ai.priledex.obfs.util.DateUtils.isSameDay
import java.util.UUID

/**
 * Holds only the layout configuration query, which createSectionHeader reads. Each call to
 * listItems builds its result from the given state alone, so calls share no mutable state.
 */
class SectionedMessageMapper(
    private val getLayoutConfigurationUseCase: LayoutConfigurationQuery
) : ItemListProvider {
    /**
     * Runs three steps in order: filter announcements, group into runs, then build sections.
     * Grouping must come after filtering, because a dropped announcement can let its neighbours
     * join one run.
     */
    override fun listItems(messagesWithPaginationInfo: MessagesWithPaginationInfo): List<ChatItem> {
        // Destructuring is positional: the first component is read as the more-pages flag and the
        // second as the message list.
        val (hasMorePages, messages) = messagesWithPaginationInfo

        //Mapping data that will be shown to the user
        val lastTemporaryIndexAnnouncement = messages.indexOfLast {
            // Gives -1 when the list has no temporary announcement. Every later comparison against
            // this index then treats all temporary announcements as absent.
            it is Message.Announcement && it.kind == Kind.TEMPORARY
        }

        // This is the index of the last message whose author is anything other than
        // Author.NoContent, or -1 if every author is NoContent.
        val lastMessageFromNoContent = messages.indexOfLast {
            it.author != Author.NoContent
        }

        // The comparison is strict, so a temporary announcement that is itself the last
        // non-NoContent message does not count as followed. Example: announcement at index 2 and a
        // Person message at index 4 give 4 > 2, which is true.
        val containsUserMessageDuringAnnouncement = lastMessageFromNoContent > lastTemporaryIndexAnnouncement
        // Messages that are not announcements pass unchanged. mapIndexedNotNull drops the null
        // results.
        val messagesMapped = messages.mapIndexedNotNull { index, msg ->
            when (msg) {
                is Message.Announcement -> {
                    // Persistent announcements are always kept. A temporary one survives only if
                    // it is the newest temporary announcement and no non-NoContent message comes
                    // after it. Example: [temp, temp, Person] drops both; [Person, temp] keeps the
                    // one at index 1.
                    when (msg.kind) {
                        Kind.PERSISTENT -> msg
                        Kind.TEMPORARY -> if (index == lastTemporaryIndexAnnouncement && !containsUserMessageDuringAnnouncement) msg else null
                    }
                }

                else -> msg
            }
        }

        // Each entry is one run of consecutive messages with the same author and the same calendar
        // day. Runs appear in message order, and each message lands in exactly one run.
        val duplicates: ArrayList<List<Message>> = arrayListOf()
        messagesMapped.forEachIndexed { index, message ->
            val previousMessage = messagesMapped.getOrNull(index - 1)
            // The first message has no predecessor, so this yields false and it always opens a
            // run.
            val isSameAuthorAndDate = previousMessage?.let {
                it.author == message.author &&
                    isSameDay(it.timestampMillis, message.timestampMillis)
            } ?: false

            // A run is collected only at the message that starts it. Messages that continue the
            // previous run are skipped here because the earlier takeWhile already took them.
            // Example: [P d1, P d1, NC d1, P d2] gives runs [0,1], [2] and [3].
            if (!isSameAuthorAndDate) {
                // Each candidate is compared with the run's first message, not its neighbour.
                // Being on the same calendar day is transitive, so this matches the pairwise check
                // above. The run is never empty, because the message at index always matches
                // itself.
                val duplicatesList = messagesMapped.subList(index, messagesMapped.size).takeWhile { nextMessage ->
                        nextMessage.author == message.author &&
                        isSameDay(nextMessage.timestampMillis, message.timestampMillis)
                }
                duplicates.add(duplicatesList)
            }
        }

        // When older pages exist, a LoadingItem goes at the very top. It gets a fresh random key
        // on every call, so its key is not stable across rebuilds.
        return if (hasMorePages) {
            listOf(ChatItem.LoadingItem(UUID.randomUUID().toString())) + buildSections(duplicates)
        } else {
            buildSections(duplicates)
        }
    }

    /**
     * Expects the run list from listItems with no empty runs. Output order is header then items
     * for each run, in run order. Quick buttons and delivered or read badges are each granted to
     * at most one run, chosen from the run indices computed first.
     */
    @Suppress("DestructuringDeclarationWithTooManyEntries")
    fun buildSections(duplicates: ArrayList<List<Message>>): List<ChatItem> {
        // Collects one list per run, header included, and these are flattened at the end.
        val chatItemSections: ArrayList<List<ChatItem>> = arrayListOf()
        // Index of the last group opened by an Author.Person message, whatever the message
        // type, or -1 if there is none.
        val lastBotMessageWithQuickButtonsIndex = duplicates.indexOfLast { it.firstOrNull()?.author is Author.Person }
        // This is the index of the last run opened by an Author.NoContent message, or -1 if there
        // is none.
        val lastNoContentMessageIndex = duplicates.indexOfLast { it.firstOrNull()?.author is Author.NoContent }
        // This is the last group opened by an Author.Person message that is not a typing
        // indicator. Because of this, a typing indicator after the latest NoContent group does not
        // hide that group's delivered or read status.
        val typingTimeStamp = duplicates.indexOfLast { it.firstOrNull()?.author is Author.Person && it.firstOrNull() !is Message.TypingOn }

        // Quick buttons show only on the latest Person run, and only if no NoContent run follows
        // it. Example: runs [Person, NoContent, Person] give index 2 > 1, so they show; runs
        // [Person, NoContent] do not.
        duplicates.forEachIndexed { index, duplicatedMessages ->
            val hasToShowQuickButton = index == lastBotMessageWithQuickButtonsIndex && index > lastNoContentMessageIndex
            // Delivered and read status applies only to the last Author.NoContent group. It also
            // requires that no non-typing Person group comes after it.
            val hasToShowReadAndDelivery = index == lastNoContentMessageIndex && index > typingTimeStamp
            // This is the first message of the previous run. first() cannot fail because runs are
            // never empty.
            val previousMessage = duplicates.getOrNull(index - 1)?.first()
            val message = duplicatedMessages.first()
            // The author is shown on the first run and whenever the author changes. Two adjacent
            // runs with the same author can only differ by day, so in that case the name is hidden
            // and only the date changes.
            val showAuthorName = previousMessage?.author?.let { previousAuthor -> previousAuthor != message.author } ?: true
            // The date appears on a day change between runs. For the first run it appears unless
            // the message is from today. Example: a single run from yesterday shows its date; a
            // single run from today does not.
            val showDate = previousMessage?.let { prev ->
                !isSameDay(prev.timestampMillis, message.timestampMillis)
            } ?: !isSameDay(System.currentTimeMillis(), message.timestampMillis)

            // Each message becomes one ChatItem, and the run's first message is also preceded by
            // its header.
            val sectionItems = duplicatedMessages.mapIndexed { messageIndex, item ->

                val position = when {
                    // Example: a run of 3 messages gives FIRST, MIDDLE, LAST; a run of 1 gives
                    // ONLY_ONE.
                    duplicatedMessages.size == 1 -> ItemPosition.ONLY_ONE
                    messageIndex == 0 -> ItemPosition.FIRST
                    messageIndex == duplicatedMessages.lastIndex -> ItemPosition.LAST
                    else -> ItemPosition.MIDDLE
                }

                // Both flags are granted only to the run's last message, so each run shows at most
                // one quick-button row and one delivered or read badge.
                val includeQuickButtons = hasToShowQuickButton && messageIndex == duplicatedMessages.lastIndex
                val includeDeliveryAndRead = hasToShowReadAndDelivery && messageIndex == duplicatedMessages.lastIndex

                // The when covers each Message subtype it names. Every branch passes the same
                // leading arguments: key, id, timestamp, content source, status, position and
                // showDetails.
                val chatItems = when (item) {
                    is Message.Text -> {
                        // The message's own key is used when present, otherwise its defaultKey.
                        ChatItem.ChatMessage.TextMessage(
                            item.key ?: item.defaultKey,
                            item.id,
                            item.timestampMillis,
                            item.author.toContentSource(),
                            messageStatus = getMessageStatus(item, includeDeliveryAndRead, position),
                            position,
                            item.showDetails,
                            item.text
                        )
                    }

                    is Message.UrlButton -> {
                        // A URL button becomes an action-buttons item with a one-element button
                        // list.
                        ChatItem.ChatMessage.ActionButtonsMessage(
                            item.key ?: item.defaultKey,
                            item.id,
                            item.timestampMillis,
                            item.author.toContentSource(),
                            messageStatus = getMessageStatus(item, includeDeliveryAndRead, position),
                            position,
                            item.showDetails,
                            item.text,
                            buttons = listOf(item.button)
                        )
                    }

                    is Message.CallButton -> {
                        // A call button is shaped the same way as a URL button.
                        ChatItem.ChatMessage.ActionButtonsMessage(
                            item.key ?: item.defaultKey,
                            item.id,
                            item.timestampMillis,
                            item.author.toContentSource(),
                            messageStatus = getMessageStatus(item, includeDeliveryAndRead, position),
                            position,
                            item.showDetails,
                            item.text,
                            buttons = listOf(item.button)
                        )
                    }

                    is Message.File -> {
                        // The file type picks the item kind. Generic files, GIF and static images,
                        // and MP4 video each build a different ChatItem.
                        when (item.fileType) {
                            // These types render as a downloadable file row with an icon and a
                            // download state mapped one-to-one from the model's values.
                            FileType.UNKNOWN, FileType.PDF, FileType.MP3, FileType.AAC ->
                                ChatItem.ChatMessage.GenericFileMessage(
                                    item.key ?: item.defaultKey,
                                    item.id,
                                    item.timestampMillis,
                                    item.author.toContentSource(),
                                    messageStatus = getMessageStatus(item, includeDeliveryAndRead, position),
                                    position,
                                    item.showDetails,
                                    fileId = item.fileId,
                                    fileName = item.fileName,
                                    fileUrl = item.fileUrl,
                                    contentUri = item.contentUri,
                                    fileIconType = when (item.fileType) {
                                        // This when has to name every FileType to compile as an
                                        // expression. Only UNKNOWN, PDF, MP3 and AAC reach
                                        // it from the branch above.
                                        FileType.UNKNOWN -> AttachmentType.UNKNOWN
                                        FileType.MP3, FileType.AAC -> AttachmentType.AUDIO
                                        FileType.PDF -> AttachmentType.PDF
                                        FileType.JPEG, FileType.PNG -> AttachmentType.IMAGE
                                        FileType.GIF -> AttachmentType.GIF
                                        FileType.MP4 -> AttachmentType.VIDEO
                                    },
                                    fileDownloadStatus = when (item.downloadStatus) {
                                        DownloadStatus.TO_DOWNLOAD -> DownloadState.TO_DOWNLOAD
                                        DownloadStatus.DOWNLOADING -> DownloadState.DOWNLOADING
                                        DownloadStatus.DOWNLOAD_COMPLETED -> DownloadState.DOWNLOAD_COMPLETED
                                        DownloadStatus.NONE -> DownloadState.NONE
                                    }
                                )

                            // The ratio comes from the stored dimensions. Null gives WrapContent,
                            // a square gives MatchParent, and anything else gives Custom with the
                            // raw values. Example: 400x300 gives Custom(400, 300), and 200x200
                            // gives MatchParent.
                            FileType.GIF -> {
                                val dimensions = item.dimensions
                                ChatItem.ChatMessage.ImageFileMessage(
                                    item.key ?: item.defaultKey,
                                    item.id,
                                    item.timestampMillis,
                                    item.author.toContentSource(),
                                    messageStatus = getMessageStatus(item, includeDeliveryAndRead, position),
                                    position,
                                    item.showDetails,
                                    fileId = item.fileId,
                                    fileName = item.fileName,
                                    fileUrl = item.fileUrl,
                                    contentUri = item.contentUri,
                                    mediaRatio = when {
                                        dimensions == null -> ImageSize.WrapContent.INSTANCE
                                        dimensions.width == dimensions.height -> ImageSize.MatchParent.INSTANCE
                                        else -> ImageSize.Custom(dimensions.width, dimensions.height)
                                    }
                                )
                            }

                            // Video files always use WrapContent, whatever dimensions the file
                            // has.
                            FileType.MP4 -> {
                                ChatItem.ChatMessage.VideoFileMessage(
                                    item.key ?: item.defaultKey,
                                    item.id,
                                    item.timestampMillis,
                                    item.author.toContentSource(),
                                    messageStatus = getMessageStatus(item, includeDeliveryAndRead, position),
                                    position,
                                    item.showDetails,
                                    item.fileId,
                                    item.fileName,
                                    item.fileUrl,
                                    item.contentUri,
                                    mediaRatio = ImageSize.WrapContent.INSTANCE
                                )
                            }

                            // JPEG and PNG follow the same ratio rule as GIF.
                            FileType.JPEG, FileType.PNG -> {
                                val dimensions = item.dimensions
                                ChatItem.ChatMessage.ImageFileMessage(
                                    item.key ?: item.defaultKey,
                                    item.id,
                                    item.timestampMillis,
                                    item.author.toContentSource(),
                                    messageStatus = getMessageStatus(item, includeDeliveryAndRead, position),
                                    position,
                                    item.showDetails,
                                    fileId = item.fileId,
                                    fileName = item.fileName,
                                    fileUrl = item.fileUrl,
                                    contentUri = item.contentUri,
                                    mediaRatio = when {
                                        dimensions == null -> ImageSize.WrapContent.INSTANCE
                                        dimensions.width == dimensions.height -> ImageSize.MatchParent.INSTANCE
                                        else -> ImageSize.Custom(dimensions.width, dimensions.height)
                                    }
                                )
                            }
                        }
                    }

                    is Message.ImageMedia -> {
                        val dimensions = item.dimensions
                        // Unlike file images, a non-square media image falls back to WrapContent
                        // rather than Custom, so only null and square dimensions change the
                        // result.
                        val ratio = when {
                            dimensions == null -> ImageSize.WrapContent.INSTANCE
                            dimensions.width == dimensions.height -> ImageSize.MatchParent.INSTANCE
                            else -> ImageSize.WrapContent.INSTANCE
                        }
                        ChatItem.ChatMessage.MediaMessage(
                            item.key ?: item.defaultKey,
                            item.id,
                            item.timestampMillis,
                            item.author.toContentSource(),
                            messageStatus = getMessageStatus(item, includeDeliveryAndRead, position),
                            position,
                            item.showDetails,
                            item.buttons,
                            mediaType = ChatItemMedia.Image(item.url),
                            mediaRatio = ratio
                        )
                    }

                    is Message.VideoMedia -> {
                        // Video media always wraps content and carries the message's buttons.
                        ChatItem.ChatMessage.MediaMessage(
                            item.key ?: item.defaultKey,
                            item.id,
                            item.timestampMillis,
                            item.author.toContentSource(),
                            messageStatus = getMessageStatus(item, includeDeliveryAndRead, position),
                            position,
                            item.showDetails,
                            item.buttons,
                            mediaType = ChatItemMedia.Video(item.url),
                            mediaRatio = ImageSize.WrapContent.INSTANCE
                        )
                    }

                    is Message.ActionButtons -> {
                        // The button list is passed through as the message holds it.
                        ChatItem.ChatMessage.ActionButtonsMessage(
                            item.key ?: item.defaultKey,
                            item.id,
                            item.timestampMillis,
                            item.author.toContentSource(),
                            messageStatus = getMessageStatus(item, includeDeliveryAndRead, position),
                            position,
                            item.showDetails,
                            item.text,
                            item.buttons
                        )
                    }

                    is Message.TypingOn -> {
                        // The typing indicator still goes through getMessageStatus. This only
                        // matters when its author is NoContent.
                        ChatItem.ChatMessage.TypingIndicator(
                            item.key ?: item.defaultKey,
                            item.id,
                            item.timestampMillis,
                            item.author.toContentSource(),
                            messageStatus = getMessageStatus(item, includeDeliveryAndRead, position),
                            position,
                            item.showDetails
                        )
                    }

                    is Message.ButtonReply -> {
                        // A reply keeps both the caption that was shown and the button id it
                        // answers.
                        ChatItem.ChatMessage.ButtonMessage(
                            item.key ?: item.defaultKey,
                            item.id,
                            item.timestampMillis,
                            item.author.toContentSource(),
                            messageStatus = getMessageStatus(item, includeDeliveryAndRead, position),
                            position,
                            item.showDetails,
                            item.buttonCaption,
                            item.buttonId
                        )
                    }

                    is Message.Announcement -> {
                        // Only announcements that survived the filter in listItems reach this
                        // point.
                        ChatItem.ChatMessage.AnnouncementMessage(
                            item.key ?: item.defaultKey,
                            item.id,
                            item.timestampMillis,
                            item.author.toContentSource(),
                            messageStatus = getMessageStatus(item, includeDeliveryAndRead, position),
                            position,
                            item.showDetails,
                            item.text
                        )
                    }

                    is Message.Carousel -> {
                        // Each carousel element gets its own bubble position. The run position is
                        // folded only into the first element.
                        ChatItem.ChatMessage.CarouselMessage(
                            item.key ?: item.defaultKey,
                            item.id,
                            item.timestampMillis,
                            item.author.toContentSource(),
                            messageStatus = getMessageStatus(item, includeDeliveryAndRead, position),
                            position,
                            item.showDetails,
                            item.elements.mapIndexed { index, element ->
                                val bubblePosition = if (item.elements.size == 1) {
                                    // A one-element carousel combines the run position with the
                                    // single-element case.
                                    when (position) {
                                        ItemPosition.ONLY_ONE -> BubblePosition.HORIZONTAL_ONLY_ONE_VERTICAL_ONLY_ONE
                                        ItemPosition.FIRST -> BubblePosition.HORIZONTAL_FIRST_VERTICAL_ONLY_ONE
                                        ItemPosition.MIDDLE -> BubblePosition.HORIZONTAL_MIDDLE_VERTICAL_ONLY_ONE
                                        ItemPosition.LAST -> BubblePosition.HORIZONTAL_LAST_VERTICAL_ONLY_ONE
                                    }
                                } else {
                                    when {
                                        // Example: a 3-element carousel at run position FIRST
                                        // gives HORIZONTAL_FIRST_VERTICAL_FIRST, then MIDDLE, then
                                        // LAST.
                                        index == 0 -> {
                                            when (position) {
                                                ItemPosition.ONLY_ONE -> BubblePosition.HORIZONTAL_ONLY_ONE_VERTICAL_FIRST
                                                ItemPosition.FIRST -> BubblePosition.HORIZONTAL_FIRST_VERTICAL_FIRST
                                                ItemPosition.MIDDLE -> BubblePosition.HORIZONTAL_MIDDLE_VERTICAL_FIRST
                                                ItemPosition.LAST -> BubblePosition.HORIZONTAL_LAST_VERTICAL_FIRST
                                            }
                                        }

                                        index == item.elements.lastIndex -> BubblePosition.LAST
                                        else -> BubblePosition.MIDDLE
                                    }
                                }
                                ChatItemCarouselTemplateElement(
                                    title = element.title,
                                    subtitle = element.subtitle,
                                    imageUrl = element.imageUrl,
                                    buttons = element.buttons,
                                    mediaRatio = when (item.imageOrientation) {
                                        // Only SQUARE orientation stretches to MatchParent.
                                        // Horizontal, vertical and unknown orientations all wrap
                                        // their content.
                                        CarouselOrientation.HORIZONTAL,
                                        CarouselOrientation.VERTICAL -> ImageSize.WrapContent.INSTANCE

                                        CarouselOrientation.SQUARE -> ImageSize.MatchParent.INSTANCE
                                        CarouselOrientation.UNKNOWN -> ImageSize.WrapContent.INSTANCE
                                    },
                                    carouselElementGroupPosition = bubblePosition,
                                    author = element.author.toContentSource()
                                )
                            }
                        )
                    }

                    is Message.QuickButtons -> {
                        // Every quick-buttons message is emitted, but showQuickButtons is true
                        // only for the last message of the run chosen in buildSections. Each
                        // button is reduced to its id and content.
                        ChatItem.ChatMessage.QuickButtonsMessage(
                            item.key ?: item.defaultKey,
                            item.id,
                            item.timestampMillis,
                            item.author.toContentSource(),
                            messageStatus = getMessageStatus(item, includeDeliveryAndRead, position),
                            position,
                            item.showDetails,
                            item.text,
                            item.buttons.map {
                                ChatItemQuickButton(
                                    it.id,
                                    it.content
                                )
                            },
                            showQuickButtons = includeQuickButtons
                        )
                    }
                }
                // The header goes in front of only the run's first item. flatten then turns the
                // per-message lists into one list per run.
                when (messageIndex) {
                    0 -> listOf(createSectionHeader(message, showAuthorName, showDate), chatItems)
                    else -> listOf(chatItems)
                }
            }.flatten()
            chatItemSections.add(sectionItems)
        }
        // Runs are concatenated in order, giving header, items, header, items and so on.
        return chatItemSections.flatten()
    }

    /**
     * Builds the header for a run from its first message. The showAuthorName and showDateTime
     * flags come from the comparison with the previous run in buildSections.
     */
    fun createSectionHeader(
        message: Message,
        showAuthorName: Boolean,
        showDateTime: Boolean,
    ): ChatItem.SectionHeader {
        // The key comes from resolveDisplayName() and the timestamp of the group's first message,
        // so separate groups by the same author get distinct keys.
        val key = message.resolveDisplayName() + "section-header" + message.timestampMillis
        // The header author is chosen by the kind of author. NoContent authors never get a named
        // header.
        val headerAuthor = when (val author = message.author) {
            is Author.Person -> {
                // The configuration is queried again for each Person header built.
                val layoutConfiguration = getLayoutConfigurationUseCase.getLayoutConfiguration()
                // Missing names become empty strings so the concatenation below never contains the
                // text "null".
                val firstName = author.firstName.orEmpty()
                val lastName = author.lastName.orEmpty()

                // Blank results become null. Example: firstName null and lastName "Lee" give "Lee"
                // under FULL_NAME, but null under FIRST_NAME.
                val shownAuthorName: String? = when (layoutConfiguration.nameFormat) {
                    NameFormat.NONE -> null
                    NameFormat.FIRST_NAME -> firstName.trim()
                    NameFormat.FULL_NAME -> (firstName + " " + lastName).trim()
                }.takeIf { !it.isNullOrBlank() }

                // The author id is exposed only when the layout configuration asks for it.
                val shownAuthorId: String? = if (layoutConfiguration.showAuthorId) {
                    author.id
                } else {
                    null
                }

                // A named header needs showAuthorName and at least one of a name or an id.
                // Otherwise the author is hidden, even when the names are present.
                if (showAuthorName && (shownAuthorName != null || shownAuthorId != null)) {
                    ChatItem.SectionHeader.HeaderAuthor.NamedAuthor(
                        displayName = shownAuthorName,
                        authorId = shownAuthorId
                    )
                } else {
                    ChatItem.SectionHeader.HeaderAuthor.HiddenAuthor
                }
            }

            is Author.NoContent -> ChatItem.SectionHeader.HeaderAuthor.HiddenAuthor
        }

        // The date flag is independent of the author, so a hidden-author header can still show its
        // date.
        return ChatItem.SectionHeader(
            key = key,
            timestampMillis = message.timestampMillis,
            authorData = headerAuthor,
            showDateTime = showDateTime
        )
    }

    /**
     * Only Author.NoContent messages get a status; every other author gets null.
     */
    private fun getMessageStatus(
        item: Message,
        includeDeliveryAndRead: Boolean,
        groupPosition: ItemPosition,
    ): MessageStatus? {
        return if (item.author != Author.NoContent) null else {
            // Uploading and error states are returned for every such message in the run, with no
            // need for includeDeliveryAndRead.
            if (item.messageStatus == MessageState.UPLOADING) {
                MessageStatus.UPLOADING
            } else if (item.messageStatus == MessageState.ERROR) {
                MessageStatus.ERROR
            } else {
                when {
                    // Delivered and read appear only on the message chosen by buildSections; any
                    // other state yields null. Example: a run of three delivered NoContent
                    // messages shows DELIVERED only on the third.
                    !includeDeliveryAndRead -> null
                    else -> when (item.messageStatus) {
                        MessageState.DELIVERED -> MessageStatus.DELIVERED
                        MessageState.READ -> MessageStatus.READ
                        else -> null
                    }
                }
            }
        }
    }
}
