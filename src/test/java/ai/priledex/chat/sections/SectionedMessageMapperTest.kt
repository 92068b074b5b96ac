/*
 * Unit tests for SectionedMessageMapper, which turns a ConversationState into the flat list of
 * chat items the message list shows. A fake SettingsStore holds one LayoutConfiguration in memory
 * and backs the LayoutConfigurationQuery given to the mapper. The tests check how consecutive
 * messages by one author are grouped under a section header with FIRST and LAST positions, which
 * messages show a status, and which item kind each file type maps to.
 */
package ai.priledex.chat.sections

import ai.priledex.obfs.model.Author
import ai.priledex.obfs.model.ConversationState
import ai.priledex.obfs.model.QuickButtonData
import ai.priledex.obfs.model.Dimensions
import ai.priledex.obfs.model.DownloadState
import ai.priledex.obfs.model.FileType
import ai.priledex.obfs.model.LayoutConfiguration
import ai.priledex.obfs.model.Message
import ai.priledex.obfs.model.MessageStatus
import ai.priledex.obfs.model.NameFormat
import ai.priledex.obfs.model2.AttachmentType
import ai.priledex.obfs.model2.ChatItem
import ai.priledex.obfs.model2.ImageSize
import ai.priledex.obfs.model2.ItemPosition
import ai.priledex.obfs.storage3.SettingsStore
import ai.priledex.obfs.usecase.LayoutConfigurationQuery
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ai.priledex.obfs.model2.MessageStatus as ItemStatus

class SectionedMessageMapperTest {
    /**
     * getSettings returns whatever setSettings stored last; it starts with FULL_NAME and a second
     * value of true.
     */
    private val settings = object : SettingsStore {
        var value = LayoutConfiguration(NameFormat.FULL_NAME, true)
        override fun getSettings() = value
        override fun setSettings(settings: LayoutConfiguration) {
            value = settings
        }
    }
    private val mapper = SectionedMessageMapper(LayoutConfigurationQuery(settings))
    /**
     * Messages by this Person author form the named, non-user side in these tests, and its header
     * is expected to carry the id agent-7.
     */
    private val bot = Author.Person("agent-7", "Ana", null, null)
    /**
     * The current time puts every message on today, which the header-date assertion relies on.
     */
    private val now = System.currentTimeMillis()

    /**
     * Status defaults to DELIVERED; only the upload case passes another one.
     */
    private fun text(id: String, author: Author, status: MessageStatus = MessageStatus.DELIVERED) =
        Message.Text(id, null, author, now, status, text = "text $id")

    /**
     * Every file comes from the same Person author, is delivered and is not yet downloaded; only
     * the id, type and dimensions vary.
     */
    private fun file(id: String, type: FileType, dimensions: Dimensions? = null) = Message.File(
        id, null, bot, now, MessageStatus.DELIVERED, fileId = "f-$id", fileName = "$id.bin",
        fileUrl = "http://files/$id", contentUri = null, fileType = type,
        downloadStatus = DownloadState.TO_DOWNLOAD, dimensions = dimensions
    )

    @Test
    fun groupsRunsOfOneAuthorUnderAHeader() {
        // With the first ConversationState argument true, the mapped list is expected to start
        // with a LoadingItem.
        val items = mapper.listItems(
            ConversationState(
                true,
                listOf(
                    text("1", bot),
                    Message.QuickButtons(
                        "2", null, bot, now, MessageStatus.DELIVERED,
                        text = "pick", buttons = listOf(QuickButtonData("b1", "Yes"))
                    ),
                    text("3", Author.NoContent),
                    text("4", Author.NoContent)
                )
            )
        )

        // 7 = the loading item, two headers and four messages: the text and quick buttons by the
        // Person author, then two texts by Author.NoContent under the second header.
        assertEquals(7, items.size)
        assertTrue(items[0] is ChatItem.LoadingItem)
        val botHeader = items[1] as ChatItem.SectionHeader
        // Today's first group shows no date.
        assertEquals(false, botHeader.showDateTime)
        val named = botHeader.authorData as ChatItem.SectionHeader.HeaderAuthor.NamedAuthor
        assertEquals("Ana", named.displayName)
        assertEquals("agent-7", named.authorId)
        // The two messages by the same author form one group, so the text is FIRST and the quick
        // buttons are LAST.
        assertEquals(ItemPosition.FIRST, (items[2] as ChatItem.ChatMessage.TextMessage).groupPosition)
        val quick = items[3] as ChatItem.ChatMessage.QuickButtonsMessage
        assertEquals(ItemPosition.LAST, quick.groupPosition)
        assertEquals("b1", quick.buttons.single().id)
        assertEquals("Yes", quick.buttons.single().caption)
        // The user answered after the bot's last group, so its quick buttons are no longer offered.
        assertEquals(false, quick.showQuickButtons)

        val userHeader = items[4] as ChatItem.SectionHeader
        // Messages by Author.NoContent get a header whose author is HiddenAuthor rather than a
        // named one.
        assertEquals(ChatItem.SectionHeader.HeaderAuthor.HiddenAuthor, userHeader.authorData)
        val first = items[5] as ChatItem.ChatMessage.TextMessage
        val second = items[6] as ChatItem.ChatMessage.TextMessage
        // Delivered shows only on the last message of the last user group.
        assertNull(first.messageStatus)
        assertEquals(ItemStatus.DELIVERED, second.messageStatus)
    }

    @Test
    fun fileTypesPickTheirItemKind() {
        // The first argument is false here. The result is filtered to chat messages, so headers
        // drop out and indices 0 to 3 follow the four input messages.
        val items = mapper.listItems(
            ConversationState(
                false,
                listOf(
                    file("img", FileType.PNG, Dimensions(800, 600)),
                    file("song", FileType.MP3),
                    file("clip", FileType.MP4),
                    text("up", Author.NoContent, MessageStatus.UPLOADING)
                )
            )
        ).filterIsInstance<ChatItem.ChatMessage>()

        val image = items[0] as ChatItem.ChatMessage.ImageFileMessage
        // The 800x600 dimensions become a Custom image size whose width is 800.
        assertEquals(800, (image.mediaRatio as ImageSize.Custom).width)
        val audio = items[1] as ChatItem.ChatMessage.GenericFileMessage
        // An MP3 maps to a generic file row marked with the audio icon type.
        assertEquals(AttachmentType.AUDIO, audio.fileIconType)
        // Fully qualified because this is the mapped item's DownloadState, which is distinct from
        // the imported input enum of the same name.
        assertEquals(ai.priledex.obfs.model2.DownloadState.TO_DOWNLOAD, audio.fileDownloadStatus)
        assertTrue(items[2] is ChatItem.ChatMessage.VideoFileMessage)
        // Bot messages carry no status; the user's upload shows it wherever it is.
        assertNull(image.messageStatus)
        assertEquals(ItemStatus.UPLOADING, (items[3] as ChatItem.ChatMessage.TextMessage).messageStatus)
    }
}
