/*
 * A Robolectric test that gives MessageListAdapter one item of each chat item kind, then creates
 * and binds a view holder for every position by hand, without a layout pass. Every click callback
 * appends what it receives to one shared list, so the test clicks a view and then checks the last
 * entry. It checks the view-type count, a few bound texts and visibilities, and that bubble clicks
 * on the text row and the generic-file row report their own item.
 */
package ai.priledex.chat.adapter

import ai.priledex.Priledex
import ai.priledex.chat.viewholder.ActionButtonsViewHolder
import ai.priledex.chat.viewholder.GenericFileViewHolder
import ai.priledex.chat.viewholder.TextMessageViewHolder
import ai.priledex.obfs.model.ActionButton
import ai.priledex.obfs.model2.AttachmentType
import ai.priledex.obfs.model2.BubblePosition
import ai.priledex.obfs.model2.ChatAuthor
import ai.priledex.obfs.model2.ChatItem
import ai.priledex.obfs.model2.ChatItem.ChatMessage
import ai.priledex.obfs.model2.ChatItemCarouselTemplateElement
import ai.priledex.obfs.model2.ChatItemMedia
import ai.priledex.obfs.model2.ChatItemQuickButton
import ai.priledex.obfs.model2.DownloadState
import ai.priledex.obfs.model2.ImageSize
import ai.priledex.obfs.model2.ItemPosition
import ai.priledex.obfs.model2.MessageStatus
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.ref.WeakReference

/**
 * Every kind of chat row is created from its layout and bound, and the row callbacks report the
 * item that is shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, sdk = [35])
class MessageListAdapterTest {
    /**
     * One timestamp is shared by every item, so all rows carry the same time.
     */
    private val now = System.currentTimeMillis()
    /**
     * The same button is used in the action-buttons message and in the carousel element.
     */
    private val button = ActionButton.Default("Tak", "button-1")
    /**
     * Collects callback arguments in call order: a pair for two-argument callbacks, the item alone
     * otherwise.
     */
    private val clicked = mutableListOf<Any>()

    /**
     * Thirteen items, each of a different kind. The holder indices below rely on this order: 2 is
     * the text message, 3 the action buttons and 9 the generic file.
     */
    private fun items(): List<ChatItem> = listOf(
        ChatItem.LoadingItem("loading"),
        ChatItem.SectionHeader("header", now, ChatItem.SectionHeader.HeaderAuthor.NamedAuthor("Ana", null), true),
        ChatMessage.TextMessage("t", "t", now, ChatAuthor.User, MessageStatus.DELIVERED, ItemPosition.ONLY_ONE, true, "Dzień dobry"),
        ChatMessage.ActionButtonsMessage("a", "a", now, ChatAuthor.Bot, null, ItemPosition.FIRST, true, "Wybierz", listOf(button)),
        ChatMessage.AnnouncementMessage("n", "n", now, ChatAuthor.Bot, null, ItemPosition.ONLY_ONE, false, "Konsultant dołączył"),
        ChatMessage.TypingIndicator("ty", "ty", now, ChatAuthor.Bot, null, ItemPosition.LAST, false),
        ChatMessage.QuickButtonsMessage(
            "q", "q", now, ChatAuthor.Bot, null, ItemPosition.ONLY_ONE, true, "Pytanie",
            listOf(ChatItemQuickButton("q1", "Tak"), ChatItemQuickButton("q2", "Nie")), true
        ),
        ChatMessage.ImageFileMessage("i", "i", now, ChatAuthor.User, MessageStatus.SENDING, ItemPosition.ONLY_ONE, false, "f1", "a.png", null, null, ImageSize.MatchParent.INSTANCE),
        ChatMessage.VideoFileMessage("v", "v", now, ChatAuthor.User, MessageStatus.PENDING, ItemPosition.ONLY_ONE, false, "f2", "a.mp4", "http://127.0.0.1/a.mp4", null, ImageSize.WrapContent.INSTANCE),
        ChatMessage.GenericFileMessage("g", "g", now, ChatAuthor.Bot, null, ItemPosition.ONLY_ONE, false, "f3", null, "http://127.0.0.1/a.pdf", null, AttachmentType.PDF, DownloadState.TO_DOWNLOAD),
        ChatMessage.CarouselMessage(
            "c", "c", now, ChatAuthor.Bot, null, ItemPosition.ONLY_ONE, false,
            listOf(ChatItemCarouselTemplateElement("Wózek", "Lekki", null, listOf(button), ImageSize.WrapContent.INSTANCE, BubblePosition.HORIZONTAL_ONLY_ONE_VERTICAL_ONLY_ONE, ChatAuthor.Bot))
        ),
        ChatMessage.ButtonMessage("b", "b", now, ChatAuthor.User, MessageStatus.READ, ItemPosition.ONLY_ONE, true, "Tak", "button-1"),
        ChatMessage.MediaMessage("m", "m", now, ChatAuthor.Bot, null, ItemPosition.ONLY_ONE, false, listOf(button), ChatItemMedia.Video("http://127.0.0.1/v.mp4"), ImageSize.WrapContent.INSTANCE),
    )

    @Test
    fun everyRowKindIsCreatedAndBound() {
        val context = RuntimeEnvironment.getApplication()
        // Initialization runs before the adapter is built or any row is inflated.
        Priledex.initialize(context)
        // A RecyclerView with a layout manager serves as the parent passed to onCreateViewHolder.
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        // The adapter gets the list only through a WeakReference, so the local list variable is
        // what keeps the RecyclerView reachable during the test.
        val adapter = MessageListAdapter(
            WeakReference(list),
            onRetryButtonClick = { clicked += it },
            onQuickButtonClick = { item, quick -> clicked += item to quick },
            onPlayVideoButtonClick = { item, url -> clicked += item to url },
            onImageClick = { item, url -> clicked += item to url },
            onActionButtonClick = { item, action -> clicked += item to action },
            onOpenOrDownloadGenericFileButtonClick = { clicked += it },
            messageBubbleClicked = { clicked += it },
        )
        val items = items()
        adapter.submitList(items)
        assertEquals(items.size, adapter.itemCount)
        // Thirteen items giving 13 distinct view types shows that each item kind maps to its own
        // row type; if two kinds shared a type, the set would shrink.
        assertEquals("13 row kinds", 13, items.indices.map { adapter.getItemViewType(it) }.toSet().size)

        // Each holder is created for its position's view type and bound straight away. This
        // bypasses RecyclerView layout, so every position gets a holder.
        val holders = items.indices.map { position ->
            adapter.onCreateViewHolder(list, adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }
        }

        val text = holders[2] as TextMessageViewHolder
        assertEquals("Dzień dobry", text.binding.textMessageBubbleView.message.toString())
        // performClick runs the bubble's click listener synchronously, so the callback has already
        // appended to clicked before the next assertion.
        text.binding.textMessageBubbleView.performClick()
        // assertSame requires the very item instance that was submitted, not an equal copy.
        assertSame(items[2], clicked.last())

        val actions = holders[3] as ActionButtonsViewHolder
        assertEquals("Wybierz", actions.binding.messageTextView.text.toString())
        // The message carries one button, and its button container is expected to be visible.
        assertEquals(View.VISIBLE, actions.binding.actionButtonsContainerView.visibility)

        val file = holders[9] as GenericFileViewHolder
        // This item's file name is null, so the row is expected to show its default name instead.
        assertEquals("a generic file without a name shows the default name", "plik", (file.binding.nameTextView as TextView).text.toString())
        // The item's TO_DOWNLOAD state is expected to make the download icon visible.
        assertEquals(View.VISIBLE, file.binding.downloadVectorView.visibility)
        file.binding.messageBubbleView.performClick()
        assertSame(items[9], clicked.last())
    }
}
