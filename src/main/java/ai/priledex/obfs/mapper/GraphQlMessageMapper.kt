/*
 * Turns GraphQL query, subscription and mutation results into the app's model types: messages,
 * pages of messages, credentials, a sign-in token and the widget profile. Every message path
 * funnels into mapMessage. It picks a Message subtype from the first non-null payload variant of a
 * MessageFragment, fills the fields all subtypes share, and converts most template buttons through
 * four near-identical builders. A KeyValueStore is the only state: captions of quick buttons and
 * Default buttons are written into it as messages are mapped, and ButtonReply messages read them
 * back by button id. So a reply only shows a caption if the message offering that button was
 * mapped first. Missing required fields in sign-in, sign-up and widget config data end in
 * IllegalStateException.
 */
package ai.priledex.obfs.mapper

import ai.priledex.obfs.adapters.ListItemMarshaller
import ai.priledex.obfs.adapters.MessageFragment
import ai.priledex.obfs.graphql.MessagesQuery
import ai.priledex.obfs.graphql.NewMessageSubscription
import ai.priledex.obfs.graphql.SendButtonMutation
import ai.priledex.obfs.graphql.SendFileMutation
import ai.priledex.obfs.graphql.SendTextMutation
import ai.priledex.obfs.graphql.SignInMutation
import ai.priledex.obfs.graphql.SignUpMutation
import ai.priledex.obfs.graphql.WidgetConfigQuery
import ai.priledex.obfs.graphql2.CarouselRatio
import ai.priledex.obfs.graphql2.AttachmentFormat as GqlFileType
import ai.priledex.obfs.graphql2.ChannelStateValue
import ai.priledex.obfs.graphql2.MessageStateValue
import ai.priledex.obfs.graphql2.AnnouncementType
import ai.priledex.obfs.model.Attachment
import ai.priledex.obfs.model.Author
import ai.priledex.obfs.model.ActionButton
import ai.priledex.obfs.model.Credentials
import ai.priledex.obfs.model.CarouselTemplateElement
import ai.priledex.obfs.model.ChannelState
import ai.priledex.obfs.model.QuickButtonData
import ai.priledex.obfs.model.Dimensions
import ai.priledex.obfs.model.DownloadState
import ai.priledex.obfs.model.FileType
import ai.priledex.obfs.model.ImageOrientation
import ai.priledex.obfs.model.Message
import ai.priledex.obfs.model.MessageStatus
import ai.priledex.obfs.model.Profile
import ai.priledex.obfs.model.TemplateType
import ai.priledex.obfs.storage2.KeyValueStore

/**
 * One store instance serves every call on this mapper, so captions saved while mapping one
 * response are still there for ButtonReply messages mapped in later calls.
 */
internal class GraphQlMessageMapper(private val buttonCaptionLocalDataSource: KeyValueStore) :
    ai.priledex.obfs.mapper.ApolloObjectsMapper {
    /**
     * A message whose author.userId equals the given userId maps to Author.NoContent, and any
     * other author to Author.Person built from metadata. A null metadata userId becomes an empty
     * string, while the name and picture fields are passed through as they are.
     */
    private fun mapAuthor(messageFragment: MessageFragment, userId: String): Author {
        return if (messageFragment.author.userId == userId) {
            Author.NoContent
        } else {
            Author.Person(
                id = messageFragment.author.metadata.userId ?: "",
                firstName = messageFragment.author.metadata.firstName,
                lastName = messageFragment.author.metadata.lastName,
                imageUrl = messageFragment.author.metadata.profilePictureUrl
            )
        }
    }

    /**
     * Only READ keeps its own status; SENT, DELIVERED and the UNKNOWN__ fallback all collapse to
     * DELIVERED. The when has no else, so a new MessageStateValue constant stops compilation until
     * it is mapped here.
     */
    private fun mapReadStatus(messageFragment: MessageFragment): MessageStatus {
        return when (messageFragment.status) {
            MessageStateValue.READ -> MessageStatus.READ
            MessageStateValue.DELIVERED,
            MessageStateValue.SENT,
            MessageStateValue.UNKNOWN__ -> MessageStatus.DELIVERED
        }
    }

    /**
     * Branches are tried top to bottom and the first non-null payload variant wins, so a fragment
     * that somehow carried two variants would map as the one listed earlier. Every template branch
     * sets key to null and flagged to false.
     */
    private fun mapMessage(messageFragment: MessageFragment, userId: String): Message? {
        val message = when {
            // Every branch converts time through its string form: a time whose toString is "12345"
            // gives 12345L, and a non-numeric string makes toLong throw NumberFormatException
            // rather than skip the message.
            messageFragment.payload.asText != null -> Message.Text(
                id = messageFragment.id,
                key = null,
                author = mapAuthor(messageFragment, userId),
                timestampMillis = messageFragment.time.toString().toLong(),
                status = mapReadStatus(messageFragment),
                flagged = false,
                text = messageFragment.payload.asText.value,
            )

            // The reply's caption is not in the payload. It is looked up by buttonId among
            // captions stored when earlier messages with that button were mapped, and becomes an
            // empty string when none was stored.
            messageFragment.payload.asButton != null -> Message.ButtonReply(
                id = messageFragment.id,
                key = null,
                author = mapAuthor(messageFragment, userId),
                timestampMillis = messageFragment.time.toString().toLong(),
                status = mapReadStatus(messageFragment),
                flagged = false,
                buttonCaption = buttonCaptionLocalDataSource.getValue(messageFragment.payload.asButton.buttonId)
                    ?: "",
                buttonId = messageFragment.payload.asButton.buttonId,
            )

            // Quick buttons keep every entry, with no filtering, and their ids and captions are
            // written to the caption store after the when below.
            messageFragment.payload.asQuickButtonsTemplate != null -> Message.QuickButtons(
                id = messageFragment.id,
                key = null,
                author = mapAuthor(messageFragment, userId),
                timestampMillis = messageFragment.time.toString().toLong(),
                status = mapReadStatus(messageFragment),
                flagged = false,
                text = messageFragment.payload.asQuickButtonsTemplate.message,
                buttons = messageFragment.payload.asQuickButtonsTemplate.buttons.map {
                    QuickButtonData(
                        id = it.buttonId,
                        content = it.caption
                    )
                }
            )

            // Absent dimensions stay null rather than becoming a zero size, and buttons with none
            // of the three variants set are dropped by mapNotNull.
            messageFragment.payload.asImageTemplate != null -> Message.ImageMedia(
                id = messageFragment.id,
                key = null,
                author = mapAuthor(messageFragment, userId),
                timestampMillis = messageFragment.time.toString().toLong(),
                status = mapReadStatus(messageFragment),
                flagged = false,
                url = messageFragment.payload.asImageTemplate.url,
                dimensions = messageFragment.payload.asImageTemplate.dimensions?.let {
                    Dimensions(it.width, it.height)
                },
                buttons = messageFragment.payload.asImageTemplate.buttons.mapNotNull {
                    buildButtonFromDefault(it)
                }
            )

            // Unlike images, videos carry no dimensions here. Their buttons go through the video
            // builder, which tags URL buttons with VideoTemplate.
            messageFragment.payload.asVideoTemplate != null -> Message.VideoMedia(
                timestampMillis = messageFragment.time.toString().toLong(),
                status = mapReadStatus(messageFragment),
                author = mapAuthor(messageFragment, userId),
                id = messageFragment.id,
                key = null,
                flagged = false,
                url = messageFragment.payload.asVideoTemplate.url,
                buttons = messageFragment.payload.asVideoTemplate.buttons.mapNotNull { buildButtonFromVideo(it) }
            )

            // Buttons here come from the Fragments type, whose record, entry and triple fields the
            // persistent builder reads as default, URL and call variants.
            messageFragment.payload.asPersistentButtonsTemplate != null -> Message.ActionButtons(
                timestampMillis = messageFragment.time.toString().toLong(),
                status = mapReadStatus(messageFragment),
                author = mapAuthor(messageFragment, userId),
                id = messageFragment.id,
                key = null,
                flagged = false,
                text = messageFragment.payload.asPersistentButtonsTemplate.message,
                buttons = messageFragment.payload.asPersistentButtonsTemplate.buttons.mapNotNull {
                    buildButtonFromPersistent(
                        it
                    )
                }
            )

            // The single URL button is built inline with source UrlButtonTemplate. Because it is
            // an ActionButton.Url, no caption is saved for it.
            messageFragment.payload.asUrlButtonTemplate != null -> Message.UrlButton(
                id = messageFragment.id,
                key = null,
                timestampMillis = messageFragment.time.toString().toLong(),
                status = mapReadStatus(messageFragment),
                author = mapAuthor(messageFragment, userId),
                flagged = false,
                text = messageFragment.payload.asUrlButtonTemplate.message,
                button = ActionButton.Url(
                    source = TemplateType.UrlButtonTemplate,
                    caption = messageFragment.payload.asUrlButtonTemplate.caption,
                    url = messageFragment.payload.asUrlButtonTemplate.url
                )
            )

            messageFragment.payload.asCarouselTemplate != null -> {
                // The author is resolved once and the same value is given to the carousel and to
                // every element, so all elements report the message's author.
                val author = mapAuthor(messageFragment, userId)
                Message.Carousel(
                    author = author,
                    id = messageFragment.id,
                    key = null,
                    timestampMillis = messageFragment.time.toString().toLong(),
                    elements = messageFragment.payload.asCarouselTemplate.elements.map {
                        CarouselTemplateElement(
                            title = it.title,
                            subtitle = it.subtitle,
                            imageUrl = it.imageUrl,
                            buttons = it.buttons.mapNotNull { carouselButton -> buildButtonFromElement(carouselButton) },
                            author = author
                        )
                    },
                    status = mapReadStatus(messageFragment),
                    flagged = false,
                    imageOrientation = when (messageFragment.payload.asCarouselTemplate.ratio) {
                        // The ratio maps one to one. The unrecognized UNKNOWN__ constant becomes
                        // ImageOrientation.UNKNOWN instead of being guessed.
                        CarouselRatio.HORIZONTAL -> ImageOrientation.HORIZONTAL
                        CarouselRatio.VERTICAL -> ImageOrientation.VERTICAL
                        CarouselRatio.SQUARE -> ImageOrientation.SQUARE
                        CarouselRatio.UNKNOWN__ -> ImageOrientation.UNKNOWN
                    }
                )
            }

            // A call button message has exactly one ActionButton.Call, built from the template's
            // caption and phone number. Nothing from it reaches the caption store.
            messageFragment.payload.asCallButtonTemplate != null -> {
                Message.CallButton(
                    id = messageFragment.id,
                    key = null,
                    author = mapAuthor(messageFragment, userId),
                    timestampMillis = messageFragment.time.toString().toLong(),
                    status = mapReadStatus(messageFragment),
                    flagged = false,
                    text = messageFragment.payload.asCallButtonTemplate.message,
                    button = ActionButton.Call(
                        caption = messageFragment.payload.asCallButtonTemplate.caption,
                        phoneNumber = messageFragment.payload.asCallButtonTemplate.phoneNumber
                    )
                )
            }

            // A server file starts with no local content URI, name or timestamp, and with
            // TO_DOWNLOAD, so the download state has to be advanced elsewhere once the file is
            // fetched.
            messageFragment.payload.asFile != null -> Message.File(
                id = messageFragment.id,
                key = null,
                author = mapAuthor(messageFragment, userId),
                timestampMillis = messageFragment.time.toString().toLong(),
                status = mapReadStatus(messageFragment),
                flagged = false,
                contentUri = null,
                fileId = messageFragment.payload.asFile.fileId,
                fileName = null,
                fileUrl = messageFragment.payload.asFile.url,
                dimensions = messageFragment.payload.asFile.dimensions?.let {
                    Dimensions(it.width, it.height)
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
                fileTimestamp = null,
                downloadStatus = DownloadState.TO_DOWNLOAD
            )

            // TypingOn takes no key or flagged argument, unlike every other subtype built here.
            messageFragment.payload.asTypingOn != null -> Message.TypingOn(
                id = messageFragment.id,
                author = mapAuthor(messageFragment, userId),
                timestampMillis = messageFragment.time.toString().toLong(),
                status = mapReadStatus(messageFragment)
            )

            // The visibility decides whether the announcement is TEMPORARY or PERSISTENT.
            messageFragment.payload.asAnnouncement != null -> Message.Announcement(
                id = messageFragment.id,
                key = null,
                author = mapAuthor(messageFragment, userId),
                timestampMillis = messageFragment.time.toString().toLong(),
                status = mapReadStatus(messageFragment),
                flagged = false,
                text = messageFragment.payload.asAnnouncement.text,
                kind = when (messageFragment.payload.asAnnouncement.visibility) {
                    AnnouncementType.TEMPORARY -> Message.Announcement.Kind.TEMPORARY
                    AnnouncementType.PERSISTENT -> Message.Announcement.Kind.PERSISTENT
                    // Announcements of a visibility this client does not know stay, the same as
                    // PERSISTENT ones.
                    AnnouncementType.UNKNOWN__ -> Message.Announcement.Kind.PERSISTENT
                }
            )

            else -> null
        }

        // Remember the captions of default buttons so that a later button message can show them
        when (message) {
            is Message.QuickButtons -> message.buttons.forEach {
                // Quick buttons are QuickButtonData values, not Button, so their captions are stored
                // by id directly rather than through saveButtonCaptions.
                buttonCaptionLocalDataSource.putValue(it.id, it.content)
            }
            is Message.VideoMedia -> saveButtonCaptions(message.buttons)
            is Message.ImageMedia -> saveButtonCaptions(message.buttons)
            is Message.ActionButtons -> saveButtonCaptions(message.buttons)
            is Message.Carousel -> saveButtonCaptions(message.elements.map { it.buttons }.flatten())
            else -> Unit
        }

        // When no payload variant matched, the when produced null and the caption step did
        // nothing. Callers then either drop the null, pass it on, or fail on their cast.
        return message
    }

    /**
     * Only Default buttons carry a buttonId, so Call and Url buttons are skipped. A caption is
     * stored under the id a later ButtonReply with that buttonId looks up.
     */
    private fun saveButtonCaptions(buttons: List<ActionButton>) {
        buttons.filterIsInstance<ActionButton.Default>().forEach {
            buttonCaptionLocalDataSource.putValue(it.buttonId, it.caption)
        }
    }

    /**
     * Call is checked before Default and Default before URL, so when several variants are set the
     * call variant wins. A button with none set yields null and is dropped by the caller's
     * mapNotNull.
     */
    private fun buildButtonFromDefault(button: MessageFragment.Button2): ActionButton? {
        val defaultButton = button.defaultVariant
        val urlButton = button.urlVariant
        val callButton = button.callVariant

        return when {
            callButton != null -> ActionButton.Call(callButton.caption, callButton.phoneNumber)
            defaultButton != null -> ActionButton.Default(
                caption = defaultButton.caption,
                buttonId = defaultButton.buttonId
            )

            // The source tag records which template the URL button came from; this builder always
            // uses ImageTemplate.
            urlButton != null -> ActionButton.Url(
                source = TemplateType.ImageTemplate,
                caption = urlButton.caption,
                url = urlButton.url
            )

            else -> null
        }
    }

    /**
     * Same precedence as buildButtonFromDefault, over the video template's FeedItem type, with URL
     * buttons tagged VideoTemplate.
     */
    private fun buildButtonFromVideo(button: ListItemMarshaller.FeedItem): ActionButton? {
        val defaultButton = button.defaultVariant
        val urlButton = button.urlVariant
        val callButton = button.callVariant

        return when {
            callButton != null -> ActionButton.Call(callButton.caption, callButton.phoneNumber)
            defaultButton != null -> ActionButton.Default(
                caption = defaultButton.caption,
                buttonId = defaultButton.buttonId
            )

            urlButton != null -> ActionButton.Url(
                source = TemplateType.VideoTemplate,
                caption = urlButton.caption,
                url = urlButton.url
            )

            else -> null
        }
    }

    /**
     * Same precedence over Fragments: triple is taken as the call variant, record as the default
     * and entry as the URL. Caption, buttonId and url on record and entry come from the extension
     * properties at the end of this file.
     */
    private fun buildButtonFromPersistent(button: ListItemMarshaller.Fragments): ActionButton? {
        val defaultButton = button.record
        val urlButton = button.entry
        val callButton = button.triple

        return when {
            callButton != null -> ActionButton.Call(callButton.caption, callButton.phoneNumber)
            defaultButton != null -> ActionButton.Default(
                caption = defaultButton.caption,
                buttonId = defaultButton.buttonId
            )

            urlButton != null -> ActionButton.Url(
                source = TemplateType.PersistentButtonsTemplate,
                caption = urlButton.caption,
                url = urlButton.url
            )

            else -> null
        }
    }

    /**
     * Same precedence over carousel element buttons, with URL buttons tagged CarouselTemplate.
     * Each element's list is built independently and flattened later for caption saving.
     */
    private fun buildButtonFromElement(button: ListItemMarshaller.ChildItem): ActionButton? {
        val defaultButton = button.defaultVariant
        val urlButton = button.urlVariant
        val callButton = button.callVariant

        return when {
            callButton != null -> ActionButton.Call(callButton.caption, callButton.phoneNumber)
            defaultButton != null -> ActionButton.Default(
                caption = defaultButton.caption,
                buttonId = defaultButton.buttonId
            )

            urlButton != null -> ActionButton.Url(
                source = TemplateType.CarouselTemplate,
                caption = urlButton.caption,
                url = urlButton.url
            )

            else -> null
        }
    }

    /**
     * Edges are mapped in reversed order, so captions saved from earlier entries of the reversed
     * list are already in the store when later ButtonReply entries look them up. Fragments that
     * match no variant are dropped rather than failing the page.
     */
    override fun mapMessages(
        data: MessagesQuery.MessagesData,
        userId: String
    ): Attachment {
        // nextPage is null when there is no next cursor; otherwise it is parsed through its string
        // form, so "20" becomes 20L.
        return Attachment(
            messages = data.messages.edges
                .reversed()
                .mapNotNull {
                    mapMessage(
                        messageFragment = it.node.fragments.message,
                        userId = userId
                    )
                },
            nextPage = data.messages.next?.toString()?.toLong()
        )
    }

    /**
     * A subscription event whose payload matches no variant comes back as null instead of
     * throwing.
     */
    override fun mapNewMessage(data: NewMessageSubscription.Data, userId: String): Message? {
        return mapMessage(
            messageFragment = data.newMessage.fragments.message,
            userId = userId
        )
    }

    /**
     * The cast requires the response to map to a ButtonReply. A null or any other subtype makes it
     * throw, and since mapMessage has already run, captions may have been saved by then.
     */
    override fun mapSendButton(data: SendButtonMutation.Data, userId: String): Message.ButtonReply {
        return mapMessage(
            messageFragment = data.sendButton.fragments.message,
            userId = userId
        ) as Message.ButtonReply
    }

    /**
     * As with mapSendButton, a result that is not a File message throws on the cast.
     */
    override fun mapSendFile(data: SendFileMutation.SendFileData, userId: String): Message.File {
        return mapMessage(
            messageFragment = data.sendFile.fragments.message,
            userId = userId
        ) as Message.File
    }

    /**
     * As with mapSendButton, a result that is not a Text message throws on the cast.
     */
    override fun mapSendText(data: SendTextMutation.Data, userId: String): Message.Text {
        return mapMessage(
            messageFragment = data.sendText.fragments.message,
            userId = userId
        ) as Message.Text
    }

    /**
     * A null result or a null token both end in IllegalStateException carrying the given message;
     * otherwise the token string is returned as is.
     */
    override fun mapSignInToken(data: SignInMutation.Data): String {
        return checkNotNull(data.signin.result?.token) { "token not present in SignInMutation.Data" }
    }

    /**
     * Both signup and its userId must be present or an IllegalStateException is thrown.
     */
    override fun mapSignUp(data: SignUpMutation.SignUpData): Credentials {
        val signup = checkNotNull(data.signup) { "userId not present in SignUpMutation.Data" }
        val userId = checkNotNull(signup.userId) { "userId not present in SignUpMutation.Data" }

        // The returned password is stored as the credentials' token without a null check of its
        // own.
        val cacheItem = Credentials(
            userId = userId,
            token = signup.password
        )

        return cacheItem
    }

    /**
     * A missing config throws IllegalStateException; whitelabel is passed through unchanged.
     */
    override fun mapWidgetConfig(data: WidgetConfigQuery.WidgetConfigData): Profile {
        val config = checkNotNull(data.widgetConfig) { "widget config not present in WidgetConfigQuery.Data" }

        return Profile(
            whitelabel = config.whitelabel,
            widgetStatus = when (config.status) {
                ChannelStateValue.ACTIVE -> ChannelState.ACTIVE
                ChannelStateValue.OUTOFORDER -> ChannelState.OUT_OF_ORDER
                // A state this client does not know is reported as ACTIVE, so OUT_OF_ORDER is the
                // only state passed on as inactive.
                ChannelStateValue.UNKNOWN__ -> ChannelState.ACTIVE
            }
        )
    }
}

// The persistent-button fragments keep their fields in query order: __typename, caption, then
// buttonId or url.
private val ListItemMarshaller.Record.caption get() = second
/**
 * These positional getters are what buildButtonFromPersistent reads, so if the query's field order
 * changed, caption and buttonId would return the wrong components.
 */
private val ListItemMarshaller.Record.buttonId get() = third
private val ListItemMarshaller.Entry.caption get() = second
private val ListItemMarshaller.Entry.url get() = third
