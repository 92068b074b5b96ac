package ai.priledex.obfs.mapper

import ai.priledex.obfs.adapters.MessageFragment
import ai.priledex.obfs.graphql.MessagesQuery
import ai.priledex.obfs.graphql.NewMessageSubscription
import ai.priledex.obfs.graphql.SendButtonMutation
import ai.priledex.obfs.graphql.SendFileMutation
import ai.priledex.obfs.graphql.SendTextMutation
import ai.priledex.obfs.graphql.SignInMutation
import ai.priledex.obfs.graphql.SignUpMutation
import ai.priledex.obfs.graphql.WidgetConfigQuery
import ai.priledex.obfs.graphql.type.CarouselRatio
import ai.priledex.obfs.model.FileType as GqlFileType
import ai.priledex.obfs.model.Attachment
import ai.priledex.obfs.model.Author
import ai.priledex.obfs.model.Button
import ai.priledex.obfs.model.CacheItem
import ai.priledex.obfs.model.CarouselElement
import ai.priledex.obfs.model.ChannelState
import ai.priledex.obfs.model.ContentEntry
import ai.priledex.obfs.model.Dimensions
import ai.priledex.obfs.model.DownloadState
import ai.priledex.obfs.model.FileType
import ai.priledex.obfs.model.ImageOrientation
import ai.priledex.obfs.model.Message
import ai.priledex.obfs.model.MessageStatus
import ai.priledex.obfs.model.Profile
import ai.priledex.obfs.model.TemplateType
import ai.priledex.obfs.storage2.KeyValueStore

internal class GraphQlMessageMapper(private val buttonCaptionLocalDataSource: KeyValueStore) :
    ai.priledex.obfs.mapper.ItemMapper {
    private fun mapAuthor(messageFragment: MessageFragment, userId: String): Author {
        // A message written by the current user gets NoContent. Other authors carry their
        // metadata, and a null metadata userId becomes an empty id.
        return if (messageFragment.author.userId == userId) {
            Author.NoContent
        } else {
            Author.ContentFile(
                id = messageFragment.author.metadata.userId ?: "",
                firstName = messageFragment.author.metadata.firstName,
                lastName = messageFragment.author.metadata.lastName,
                avatar = messageFragment.author.metadata.profilePictureUrl
            )
        }
    }

    private fun mapReadStatus(messageFragment: MessageFragment): MessageStatus {
        // Only READ stays READ. SENT, DELIVERED and ERROR all become DELIVERED, so an error status
        // is not visible after mapping.
        return when (messageFragment.status) {
            ai.priledex.obfs.model.MessageStatus.READ -> MessageStatus.READ
            ai.priledex.obfs.model.MessageStatus.DELIVERED,
            ai.priledex.obfs.model.MessageStatus.SENT,
            ai.priledex.obfs.model.MessageStatus.ERROR -> MessageStatus.DELIVERED
        }
    }

    /**
     * Maps one fragment to a domain message. The first non-null payload variant in this branch
     * order wins, and null is returned when none matches. Every createdAt comes from
     * time.toString().toLong(), so a non-numeric time throws NumberFormatException. Messages
     * mapped here are never marked failed and carry no localId.
     */
    private fun mapMessage(messageFragment: MessageFragment, userId: String): Message? {
        val message = when {
            messageFragment.payload.asText != null -> Message.Text(
                id = messageFragment.id,
                localId = null,
                author = mapAuthor(messageFragment, userId),
                createdAt = messageFragment.time.toString().toLong(),
                status = mapReadStatus(messageFragment),
                isFailed = false,
                content = messageFragment.payload.asText.value,
            )

            // The caption is looked up by buttonId in the store filled by earlier template
            // messages. An unknown id yields an empty caption, and defaultButtonId still keeps the
            // id.
            messageFragment.payload.asButton != null -> Message.Button(
                id = messageFragment.id,
                localId = null,
                author = mapAuthor(messageFragment, userId),
                createdAt = messageFragment.time.toString().toLong(),
                status = mapReadStatus(messageFragment),
                isFailed = false,
                content = buttonCaptionLocalDataSource.getValue(messageFragment.payload.asButton.buttonId)
                    ?: "",
                defaultButtonId = messageFragment.payload.asButton.buttonId,
            )

            messageFragment.payload.asQuickButtonsTemplate != null -> Message.QuickButtons(
                id = messageFragment.id,
                localId = null,
                author = mapAuthor(messageFragment, userId),
                createdAt = messageFragment.time.toString().toLong(),
                status = mapReadStatus(messageFragment),
                isFailed = false,
                content = messageFragment.payload.asQuickButtonsTemplate.message,
                buttons = messageFragment.payload.asQuickButtonsTemplate.buttons.map {
                    // Every quick button is kept, and none are filtered out.
                    ContentEntry(
                        id = it.buttonId,
                        content = it.caption
                    )
                }
            )

            messageFragment.payload.asImageTemplate != null -> Message.ImageTemplate(
                id = messageFragment.id,
                localId = null,
                author = mapAuthor(messageFragment, userId),
                createdAt = messageFragment.time.toString().toLong(),
                status = mapReadStatus(messageFragment),
                isFailed = false,
                url = messageFragment.payload.asImageTemplate.url,
                dimensions = messageFragment.payload.asImageTemplate.dimensions?.let {
                    // Dimensions stay null when the template sends none.
                    Dimensions(
                        width = it.width,
                        height = it.height
                    )
                },
                buttons = messageFragment.payload.asImageTemplate.buttons.mapNotNull {
                    // Buttons with no known variant are skipped, so the list can be shorter than
                    // the payload's.
                    buildButtonFromDefault(it)
                }
            )

            messageFragment.payload.asVideoTemplate != null -> Message.VideoTemplate(
                createdAt = messageFragment.time.toString().toLong(),
                status = mapReadStatus(messageFragment),
                author = mapAuthor(messageFragment, userId),
                id = messageFragment.id,
                localId = null,
                isFailed = false,
                url = messageFragment.payload.asVideoTemplate.url,
                buttons = messageFragment.payload.asVideoTemplate.buttons.mapNotNull { buildButtonFromVideo(it) }
            )

            messageFragment.payload.asPersistentButtonsTemplate != null -> Message.PersistentButtons(
                createdAt = messageFragment.time.toString().toLong(),
                status = mapReadStatus(messageFragment),
                author = mapAuthor(messageFragment, userId),
                id = messageFragment.id,
                localId = null,
                isFailed = false,
                message = messageFragment.payload.asPersistentButtonsTemplate.message,
                buttons = messageFragment.payload.asPersistentButtonsTemplate.buttons.mapNotNull {
                    buildButtonFromPersistent(
                        it
                    )
                }
            )

            messageFragment.payload.asUrlButtonTemplate != null -> Message.UrlButton(
                id = messageFragment.id,
                localId = null,
                createdAt = messageFragment.time.toString().toLong(),
                status = mapReadStatus(messageFragment),
                author = mapAuthor(messageFragment, userId),
                isFailed = false,
                message = messageFragment.payload.asUrlButtonTemplate.message,
                button = Button.UrlButton(
                    type = TemplateType.UrlButtonTemplate,
                    caption = messageFragment.payload.asUrlButtonTemplate.caption,
                    url = messageFragment.payload.asUrlButtonTemplate.url
                )
            )

            messageFragment.payload.asCarouselTemplate != null -> {
                // The author is computed once and shared by the carousel and every one of its
                // elements.
                val author = mapAuthor(messageFragment, userId)
                Message.Carousel(
                    author = author,
                    id = messageFragment.id,
                    localId = null,
                    createdAt = messageFragment.time.toString().toLong(),
                    elements = messageFragment.payload.asCarouselTemplate.elements.map {
                        CarouselElement(
                            title = it.title,
                            subtitle = it.subtitle,
                            picture = it.imageUrl,
                            buttons = it.buttons.mapNotNull { carouselButton -> buildButtonFromElement(carouselButton) },
                            author = author
                        )
                    },
                    status = mapReadStatus(messageFragment),
                    isFailed = false,
                    ratio = when (messageFragment.payload.asCarouselTemplate.ratio) {
                        CarouselRatio.HORIZONTAL -> ImageOrientation.HORIZONTAL
                        CarouselRatio.VERTICAL -> ImageOrientation.VERTICAL
                        CarouselRatio.SQUARE -> ImageOrientation.SQUARE
                        // UNKNOWN__ is the generated enum's fallback for server values this client
                        // does not know.
                        CarouselRatio.UNKNOWN__ -> ImageOrientation.UNKNOWN
                    }
                )
            }

            messageFragment.payload.asCallButtonTemplate != null -> {
                Message.CallTemplate(
                    id = messageFragment.id,
                    localId = null,
                    author = mapAuthor(messageFragment, userId),
                    createdAt = messageFragment.time.toString().toLong(),
                    status = mapReadStatus(messageFragment),
                    isFailed = false,
                    message = messageFragment.payload.asCallButtonTemplate.message,
                    button = Button.CallButton(
                        caption = messageFragment.payload.asCallButtonTemplate.caption,
                        phoneNumber = messageFragment.payload.asCallButtonTemplate.phoneNumber
                    )
                )
            }

            // A newly mapped file has no local path or file timestamp and starts as TO_DOWNLOAD.
            // File types outside the seven listed map to UNKNOWN.
            messageFragment.payload.asFile != null -> Message.File(
                id = messageFragment.id,
                localId = null,
                author = mapAuthor(messageFragment, userId),
                createdAt = messageFragment.time.toString().toLong(),
                status = mapReadStatus(messageFragment),
                isFailed = false,
                localPath = null,
                fileId = messageFragment.payload.asFile.fileId,
                url = messageFragment.payload.asFile.url,
                dimensions = messageFragment.payload.asFile.dimensions?.let {
                    Dimensions(
                        width = it.width,
                        height = it.height
                    )
                },
                fileType = when (messageFragment.payload.asFile.fileType) {
                    GqlFileType.JPEG -> FileType.JPEG
                    GqlFileType.PNG -> FileType.PNG
                    GqlFileType.GIF -> FileType.GIF
                    GqlFileType.MP4 -> FileType.MP4
                    GqlFileType.PDF -> FileType.PDF
                    GqlFileType.MP3 -> FileType.MP3
                    GqlFileType.AAC -> FileType.AAC
                    else -> FileType.UNKNOWN
                },
                fileCreatedAtTimestamp = null,
                downloadState = DownloadState.TO_DOWNLOAD
            )

            messageFragment.payload.asTypingOn != null -> Message.TypingOn(
                id = messageFragment.id,
                author = mapAuthor(messageFragment, userId),
                createdAt = messageFragment.time.toString().toLong(),
                status = mapReadStatus(messageFragment)
            )

            messageFragment.payload.asAnnouncement != null -> Message.Announcement(
                id = messageFragment.id,
                localId = null,
                author = mapAuthor(messageFragment, userId),
                createdAt = messageFragment.time.toString().toLong(),
                status = mapReadStatus(messageFragment),
                isFailed = false,
                text = messageFragment.payload.asAnnouncement.text,
                visibility = when (messageFragment.payload.asAnnouncement.visibility) {
                    ai.priledex.obfs.graphql.type.AnnounceVisibility.TEMPORARY -> Message.Announcement.Visibility.TEMPORARY
                    ai.priledex.obfs.graphql.type.AnnounceVisibility.PERSISTENT -> Message.Announcement.Visibility.PERSISTENT
                    // NOTIFICATION announcements get PERSISTENT visibility, the same as PERSISTENT
                    // ones.
                    ai.priledex.obfs.graphql.type.AnnounceVisibility.NOTIFICATION -> Message.Announcement.Visibility.PERSISTENT
                }
            )

            else -> null
        }

        // Remember the captions of default buttons so that a later button message can show them
        when (message) {
            is Message.QuickButtons -> message.buttons.forEach {
                // Quick buttons are ContentEntry values, not Button, so their captions are stored
                // by id directly rather than through saveButtonCaptions.
                buttonCaptionLocalDataSource.setValue(it.id, it.content)
            }
            is Message.VideoTemplate -> saveButtonCaptions(message.buttons)
            is Message.ImageTemplate -> saveButtonCaptions(message.buttons)
            is Message.PersistentButtons -> saveButtonCaptions(message.buttons)
            is Message.Carousel -> saveButtonCaptions(message.elements.map { it.buttons }.flatten())
            else -> Unit
        }

        return message
    }

    /**
     * Only DefaultButton captions are stored, because call and URL buttons carry no buttonId to
     * key them by.
     */
    private fun saveButtonCaptions(buttons: List<Button>) {
        buttons.filterIsInstance<Button.DefaultButton>().forEach {
            buttonCaptionLocalDataSource.setValue(it.buttonId, it.caption)
        }
    }

    /**
     * Variants are checked in the order call, default, then URL. A button with none of them
     * returns null and is dropped by the caller's mapNotNull. URL buttons here are tagged
     * ImageTemplate.
     */
    private fun buildButtonFromDefault(button: MessageFragment.Button2): Button? {
        val defaultButton = button.defaultVariant
        val urlButton = button.urlVariant
        val callButton = button.callVariant

        return when {
            callButton != null -> Button.CallButton(callButton.caption, callButton.phoneNumber)
            defaultButton != null -> Button.DefaultButton(
                caption = defaultButton.caption,
                buttonId = defaultButton.buttonId
            )

            urlButton != null -> Button.UrlButton(
                type = TemplateType.ImageTemplate,
                caption = urlButton.caption,
                url = urlButton.url
            )

            else -> null
        }
    }

    /**
     * Uses the same variant priority as the image builder, but URL buttons are tagged
     * VideoTemplate.
     */
    private fun buildButtonFromVideo(button: MessageFragment.VideoTemplateButton): Button? {
        val defaultButton = button.defaultVariant
        val urlButton = button.urlVariant
        val callButton = button.callVariant

        return when {
            callButton != null -> Button.CallButton(callButton.caption, callButton.phoneNumber)
            defaultButton != null -> Button.DefaultButton(
                caption = defaultButton.caption,
                buttonId = defaultButton.buttonId
            )

            urlButton != null -> Button.UrlButton(
                type = TemplateType.VideoTemplate,
                caption = urlButton.caption,
                url = urlButton.url
            )

            else -> null
        }
    }

    /**
     * Uses the same variant priority, but URL buttons are tagged PersistentButtonsTemplate.
     */
    private fun buildButtonFromPersistent(button: MessageFragment.Button1): Button? {
        val defaultButton = button.defaultVariant
        val urlButton = button.urlVariant
        val callButton = button.callVariant

        return when {
            callButton != null -> Button.CallButton(callButton.caption, callButton.phoneNumber)
            defaultButton != null -> Button.DefaultButton(
                caption = defaultButton.caption,
                buttonId = defaultButton.buttonId
            )

            urlButton != null -> Button.UrlButton(
                type = TemplateType.PersistentButtonsTemplate,
                caption = urlButton.caption,
                url = urlButton.url
            )

            else -> null
        }
    }

    /**
     * Uses the same variant priority, but URL buttons are tagged CarouselTemplate.
     */
    private fun buildButtonFromElement(button: MessageFragment.Button3): Button? {
        val defaultButton = button.defaultVariant
        val urlButton = button.urlVariant
        val callButton = button.callVariant

        return when {
            callButton != null -> Button.CallButton(callButton.caption, callButton.phoneNumber)
            defaultButton != null -> Button.DefaultButton(
                caption = defaultButton.caption,
                buttonId = defaultButton.buttonId
            )

            urlButton != null -> Button.UrlButton(
                type = TemplateType.CarouselTemplate,
                caption = urlButton.caption,
                url = urlButton.url
            )

            else -> null
        }
    }

    override fun mapMessages(
        data: MessagesQuery.Data,
        userId: String
    ): Attachment {
        // Edges are reversed before mapping, and each message stores its default-button captions
        // as soon as it is mapped. A Button message therefore only finds captions already in the
        // store or stored by a message earlier in this reversed list. Fragments with no recognised
        // payload are dropped. nextPage is null when the cursor is null; otherwise the cursor text
        // must parse as a Long, or this throws.
        return Attachment(
            messages = data.messages.edges
                .reversed()
                .mapNotNull {
                    mapMessage(
                        messageFragment = it.node.fragments.messageFragment,
                        userId = userId
                    )
                },
            nextPage = data.messages.cursor?.toString()?.toLong()
        )
    }

    override fun mapNewMessage(data: NewMessageSubscription.Data, userId: String): Message? {
        return mapMessage(
            messageFragment = data.newMessage.fragments.messageFragment,
            userId = userId
        )
    }

    /**
     * If the fragment maps to null or to another message type, this cast throws.
     */
    override fun mapSendButton(data: SendButtonMutation.Data, userId: String): Message.Button {
        return mapMessage(
            messageFragment = data.sendButton.fragments.messageFragment,
            userId = userId
        ) as Message.Button
    }

    /**
     * If the fragment maps to null or to a non-file message, this cast throws.
     */
    override fun mapSendFile(data: SendFileMutation.Data, userId: String): Message.File {
        return mapMessage(
            messageFragment = data.sendFile.fragments.messageFragment,
            userId = userId
        ) as Message.File
    }

    /**
     * If the fragment maps to null or to a non-text message, this cast throws.
     */
    override fun mapSendText(data: SendTextMutation.Data, userId: String): Message.Text {
        return mapMessage(
            messageFragment = data.sendText.fragments.messageFragment,
            userId = userId
        ) as Message.Text
    }

    override fun mapSignInToken(data: SignInMutation.Data): String {
        // Throws IllegalStateException when the session or its token is null.
        return checkNotNull(data.signin.session?.token) { "token not present in SignInMutation.Data" }
    }

    override fun mapSignUp(data: SignUpMutation.Data): CacheItem {
        // Throws IllegalStateException when signup or its userId is null. The returned password is
        // cached as the token.
        val signup = checkNotNull(data.signup) { "userId not present in SignUpMutation.Data" }
        val userId = checkNotNull(signup.userId) { "userId not present in SignUpMutation.Data" }

        val cacheItem = CacheItem(
            userId = userId,
            token = signup.password
        )

        return cacheItem
    }

    override fun mapWidgetConfig(data: WidgetConfigQuery.Data): Profile {
        // Throws IllegalStateException when widgetConfig is null.
        val config = checkNotNull(data.widgetConfig) { "widget config not present in WidgetConfigQuery.Data" }

        return Profile(
            whitelabel = config.whitelabel,
            widgetStatus = when (config.status) {
                ai.priledex.obfs.model.ChannelState.ACTIVE -> ChannelState.ACTIVE
                ai.priledex.obfs.model.ChannelState.OUT_OF_ORDER -> ChannelState.OUT_OF_ORDER
                // SLEEPING is reported as ACTIVE, so OUT_OF_ORDER is the only state passed on as
                // inactive.
                ai.priledex.obfs.model.ChannelState.SLEEPING -> ChannelState.ACTIVE
            }
        )
    }
}
