/*
 * Models each row of a chat list as immutable values in a sealed hierarchy: a loading placeholder,
 * a section header with a timestamp and an author that is either hidden or named, and a family of
 * message variants under ChatMessage. Because ChatItem and ChatMessage are sealed, a `when` used
 * as an expression over them can be exhaustive without an else branch, so adding a variant makes
 * such checks fail to compile until the new case is handled. Every item variant is a data class,
 * so equality, hashCode and copy come from the constructor properties, and list properties such as
 * buttons or carousel elements compare element by element. HeaderAuthor.NamedAuthor is a plain
 * class, so two SectionHeaders with separately built NamedAuthor values of the same name and id
 * are not equal, while HiddenAuthor is a single object and always compares equal to itself.
 */
package ai.priledex.obfs.model2

import ai.priledex.obfs.model.ActionButton
import ai.priledex.obfs.model.ContentUri

/**
 * Representation of item in chat
 */
public sealed class ChatItem {

    /**
     * Every subclass supplies this through its constructor, and it is the one property that can be
     * read on any ChatItem without a type check. Nothing in this hierarchy enforces that keys are
     * distinct, so any caller that uses it to tell rows apart must keep it unique itself.
     */
    abstract val key: String

    /**
     * Loading section.
     * @property key unique key
     */
    public data class LoadingItem(
        override val key: String
    ) : ChatItem()

    /**
     * Header with section details
     * @property timestampMillis value of timestamp for given section
     * @property authorData details of the author
     */
    public data class SectionHeader(
        override val key: String,
        val timestampMillis: Long,
        val authorData: HeaderAuthor,
        val showDateTime: Boolean
    ) : ChatItem() {

        /**
         * Author details, either anonymous or named
         */
        public sealed class HeaderAuthor {

            /**
             * Anonymous author
             */
            public object HiddenAuthor : HeaderAuthor()

            /**
             * Name and id
             */
            public class NamedAuthor(
                val displayName: String?,
                val authorId: String?
            ) : HeaderAuthor()
        }

    }

    /**
     * Basic chat message
     * @property key unique key
     * @property messageId for given message
     * @property timestampMillis value of timestamp for given section
     * @property author author with details and icon
     */
    public sealed class ChatMessage : ChatItem() {
        /**
         * Each message variant takes both key and messageId as independent constructor arguments.
         * No code here derives one from the other or checks that they match, so they must be set
         * consistently wherever messages are built.
         */
        abstract val messageId: String
        /**
         * SectionHeader declares its own timestampMillis that is not inherited from ChatItem, and
         * LoadingItem has none. Code holding a plain ChatItem must therefore match on the subtype
         * before it can read a timestamp.
         */
        abstract val timestampMillis: Long
        /**
         * Every message variant also repeats messageStatus (nullable in each), groupPosition and
         * showDetails, but those are not declared abstract here. Generic code over ChatMessage can
         * read only messageId, timestampMillis and author, and must branch on the concrete subtype
         * for the rest.
         */
        abstract val author: ChatAuthor

        /**
         * Message with buttons
         */
        public data class ActionButtonsMessage(
            override val key: String,
            override val messageId: String,
            override val timestampMillis: Long,
            override val author: ChatAuthor,
            val messageStatus: MessageStatus?,
            val groupPosition: ItemPosition,
            val showDetails: Boolean,
            val message: String,
            val buttons: List<ActionButton>
        ) : ChatMessage()

        /**
         * Text with given content
         */
        public data class TextMessage(
            override val key: String,
            override val messageId: String,
            override val timestampMillis: Long,
            override val author: ChatAuthor,
            val messageStatus: MessageStatus?,
            val groupPosition: ItemPosition,
            val showDetails: Boolean,
            val text: String
        ) : ChatMessage()

        /**
         * Announcement with the simple text
         */
        public data class AnnouncementMessage(
            override val key: String,
            override val messageId: String,
            override val timestampMillis: Long,
            override val author: ChatAuthor,
            val messageStatus: MessageStatus?,
            val groupPosition: ItemPosition,
            val showDetails: Boolean,
            val text: String
        ) : ChatMessage()

        /**
         * Typing indicator
         */
        public data class TypingIndicator(
            override val key: String,
            override val messageId: String,
            override val timestampMillis: Long,
            override val author: ChatAuthor,
            val messageStatus: MessageStatus?,
            val groupPosition: ItemPosition,
            val showDetails: Boolean
        ) : ChatMessage()

        /**
         * Buttons with quick answers
         */
        public data class QuickButtonsMessage(
            override val key: String,
            override val messageId: String,
            override val timestampMillis: Long,
            override val author: ChatAuthor,
            val messageStatus: MessageStatus?,
            val groupPosition: ItemPosition,
            val showDetails: Boolean,
            val message: String,
            val buttons: List<ChatItemQuickButton>,
            val showQuickButtons: Boolean
        ) : ChatMessage()

        /**
         * Image file
         */
        public data class ImageFileMessage(
            override val key: String,
            override val messageId: String,
            override val timestampMillis: Long,
            override val author: ChatAuthor,
            val messageStatus: MessageStatus?,
            val groupPosition: ItemPosition,
            val showDetails: Boolean,
            val fileId: String,
            val fileName: String?,
            val fileUrl: String?,
            val contentUri: ContentUri?,
            val mediaRatio: ImageSize
        ) : ChatMessage()

        /**
         * Video file
         */
        public data class VideoFileMessage(
            override val key: String,
            override val messageId: String,
            override val timestampMillis: Long,
            override val author: ChatAuthor,
            val messageStatus: MessageStatus?,
            val groupPosition: ItemPosition,
            val showDetails: Boolean,
            val fileId: String,
            val fileName: String?,
            val fileUrl: String?,
            val contentUri: ContentUri?,
            val mediaRatio: ImageSize
        ) : ChatMessage()

        /**
         * Any file, with the type of its icon and its download status
         */
        public data class GenericFileMessage(
            override val key: String,
            override val messageId: String,
            override val timestampMillis: Long,
            override val author: ChatAuthor,
            val messageStatus: MessageStatus?,
            val groupPosition: ItemPosition,
            val showDetails: Boolean,
            val fileId: String,
            val fileName: String?,
            val fileUrl: String?,
            val contentUri: ContentUri?,
            val fileIconType: AttachmentType,
            val fileDownloadStatus: DownloadState
        ) : ChatMessage()

        /**
         * Carousel of items
         * @property elements list of items
         */
        public data class CarouselMessage(
            override val key: String,
            override val messageId: String,
            override val timestampMillis: Long,
            override val author: ChatAuthor,
            val messageStatus: MessageStatus?,
            val groupPosition: ItemPosition,
            val showDetails: Boolean,
            val elements: List<ChatItemCarouselTemplateElement>
        ) : ChatMessage()

        /**
         * Button with caption and id
         */
        public data class ButtonMessage(
            override val key: String,
            override val messageId: String,
            override val timestampMillis: Long,
            override val author: ChatAuthor,
            val messageStatus: MessageStatus?,
            val groupPosition: ItemPosition,
            val showDetails: Boolean,
            val caption: String,
            val buttonId: String
        ) : ChatMessage()

        /**
         * Media message with buttons
         */
        public data class MediaMessage(
            override val key: String,
            override val messageId: String,
            override val timestampMillis: Long,
            override val author: ChatAuthor,
            val messageStatus: MessageStatus?,
            val groupPosition: ItemPosition,
            val showDetails: Boolean,
            val buttons: List<ActionButton>,
            val mediaType: ChatItemMedia,
            val mediaRatio: ImageSize
        ) : ChatMessage()
    }
}
