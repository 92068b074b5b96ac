/*
 * Models every kind of chat message as one sealed hierarchy whose variants share identity, author,
 * time, status and two display flags. Each variant except the typing indicator is a data class, so
 * withDetailsVisible makes a changed copy instead of mutating. The when in withDetailsVisible is
 * exhaustive, so a new variant needs its own branch there before the code compiles. The derived
 * properties read only the shared fields, so they work the same for every variant.
 */
package ai.priledex.obfs.model

/**
 * A chat message of the domain.
 * key is the local id given to a message sent from this device before the server answers; the
 * server id is the fallback key. flagged marks a message whose sending failed.
 */
sealed class Message {
    /**
     * The server id, and the value that defaultKey returns.
     */
    abstract val id: String
    /**
     * Nullable, because a message may never have had a local id; TypingOn always reports null.
     */
    abstract val key: String?
    abstract val author: Author
    abstract val timestampMillis: Long
    /**
     * The same value is also exposed through messageStatus.
     */
    abstract val status: MessageStatus
    /**
     * Defaults to false in every data-class variant, and TypingOn fixes it to false.
     */
    abstract val flagged: Boolean
    /**
     * Defaults to false, and in the shown code only withDetailsVisible changes it, by copying.
     */
    abstract val showDetails: Boolean

    /**
     * Always returns id and ignores key, so for a locally sent message the two can differ.
     */
    val defaultKey: String get() = id
    /**
     * Returns status unchanged, so both names always agree.
     */
    val messageStatus: MessageStatus get() = status

    /** The author's full name, null for the user's own messages or an author without a name. */
    val name: String?
        get() = (author as? Author.Person)
            ?.let { listOfNotNull(it.firstName, it.lastName).joinToString(" ").trim() }
            ?.takeIf { it.isNotEmpty() }
    /**
     * Unlike name, this is never null. For a Person it is the person's id. For any other author it
     * is the simple name of the author's runtime class, so it does not depend on the author having
     * a first or last name.
     */
    val fallbackName: String get() = (author as? Author.Person)?.id ?: author.javaClass.simpleName

    /** A copy whose details (time and status line) are shown or hidden; a typing indicator has none. */
    fun withDetailsVisible(visible: Boolean): Message = when (this) {
        is Text -> copy(showDetails = visible)
        is ButtonReply -> copy(showDetails = visible)
        is File -> copy(showDetails = visible)
        is UrlButton -> copy(showDetails = visible)
        is CallButton -> copy(showDetails = visible)
        is ImageMedia -> copy(showDetails = visible)
        is VideoMedia -> copy(showDetails = visible)
        is ActionButtons -> copy(showDetails = visible)
        is QuickButtons -> copy(showDetails = visible)
        is Carousel -> copy(showDetails = visible)
        is Announcement -> copy(showDetails = visible)
        is TypingOn -> this
    }

    /** Text message. */
    data class Text(
        override val id: String, override val key: String?, override val author: Author,
        override val timestampMillis: Long, override val status: MessageStatus,
        override val flagged: Boolean = false, override val showDetails: Boolean = false,
        val text: String
    ) : Message()

    /** The user's answer by a default button. */
    data class ButtonReply(
        override val id: String, override val key: String?, override val author: Author,
        override val timestampMillis: Long, override val status: MessageStatus,
        override val flagged: Boolean = false, override val showDetails: Boolean = false,
        val buttonCaption: String, val buttonId: String
    ) : Message()

    /** File message; contentUri is the local copy once downloaded or picked. */
    data class File(
        override val id: String, override val key: String?, override val author: Author,
        override val timestampMillis: Long, override val status: MessageStatus,
        override val flagged: Boolean = false, override val showDetails: Boolean = false,
        val fileId: String, val fileName: String?, val fileUrl: String, val contentUri: ContentUri?,
        val fileType: FileType, val downloadStatus: DownloadState, val dimensions: Dimensions?,
        val fileTimestamp: Long? = null
    ) : Message()

    /** Text with one URL button. */
    data class UrlButton(
        override val id: String, override val key: String?, override val author: Author,
        override val timestampMillis: Long, override val status: MessageStatus,
        override val flagged: Boolean = false, override val showDetails: Boolean = false,
        val text: String, val button: ActionButton.Url
    ) : Message()

    /** Text with one call button. */
    data class CallButton(
        override val id: String, override val key: String?, override val author: Author,
        override val timestampMillis: Long, override val status: MessageStatus,
        override val flagged: Boolean = false, override val showDetails: Boolean = false,
        val text: String, val button: ActionButton.Call
    ) : Message()

    /**
     * An image at url with optional dimensions and a list of action buttons. It has no text field,
     * unlike the button variants.
     */
    data class ImageMedia(
        override val id: String, override val key: String?, override val author: Author,
        override val timestampMillis: Long, override val status: MessageStatus,
        override val flagged: Boolean = false, override val showDetails: Boolean = false,
        val url: String, val dimensions: Dimensions?, val buttons: List<ActionButton>
    ) : Message()

    /**
     * Same shape as ImageMedia but without dimensions.
     */
    data class VideoMedia(
        override val id: String, override val key: String?, override val author: Author,
        override val timestampMillis: Long, override val status: MessageStatus,
        override val flagged: Boolean = false, override val showDetails: Boolean = false,
        val url: String, val buttons: List<ActionButton>
    ) : Message()

    /** Text with persistent buttons. */
    data class ActionButtons(
        override val id: String, override val key: String?, override val author: Author,
        override val timestampMillis: Long, override val status: MessageStatus,
        override val flagged: Boolean = false, override val showDetails: Boolean = false,
        val text: String, val buttons: List<ActionButton>
    ) : Message()

    /**
     * Its buttons are QuickButtonData, not ActionButton, so it cannot share handling with
     * ActionButtons, ImageMedia or VideoMedia buttons.
     */
    data class QuickButtons(
        override val id: String, override val key: String?, override val author: Author,
        override val timestampMillis: Long, override val status: MessageStatus,
        override val flagged: Boolean = false, override val showDetails: Boolean = false,
        val text: String, val buttons: List<QuickButtonData>
    ) : Message()

    /**
     * Has no text of its own; all of its content sits in elements, and imageOrientation applies to
     * the whole list.
     */
    data class Carousel(
        override val id: String, override val key: String?, override val author: Author,
        override val timestampMillis: Long, override val status: MessageStatus,
        override val flagged: Boolean = false, override val showDetails: Boolean = false,
        val elements: List<CarouselTemplateElement>, val imageOrientation: ImageOrientation
    ) : Message()

    /**
     * Plain text tagged with one of the two Kind values below.
     */
    data class Announcement(
        override val id: String, override val key: String?, override val author: Author,
        override val timestampMillis: Long, override val status: MessageStatus,
        override val flagged: Boolean = false, override val showDetails: Boolean = false,
        val text: String, val kind: Kind
    ) : Message() {
        // Only two values exist, so a when over Kind needs just these two branches.
        enum class Kind { TEMPORARY, PERSISTENT }
    }

    /** The other side is typing; it has no status of its own to change. */
    data class TypingOn(
        override val id: String, override val author: Author, override val timestampMillis: Long,
        override val status: MessageStatus
    ) : Message() {
        /**
         * Declared as a getter, not as a constructor parameter, so copy cannot set it, and the
         * data class equals and hashCode ignore it.
         */
        override val key: String? get() = null
        /**
         * Fixed to false, so a typing indicator can never be marked as failed.
         */
        override val flagged: Boolean get() = false
        /**
         * Stays false even after withDetailsVisible(true), because that call returns this TypingOn
         * unchanged.
         */
        override val showDetails: Boolean get() = false
    }
}
