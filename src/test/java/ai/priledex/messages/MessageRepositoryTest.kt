/*
 * Tests of MessageRepository's local message list: a pending text replaced by the server's answer,
 * a failed send, and the sorting of incoming messages. Each test builds a fresh repository whose
 * IO dispatcher is Unconfined, so suspend calls run on the calling thread inside runBlocking.
 */
package ai.priledex.messages

import ai.priledex.obfs.dispatchers.DispatcherProvider
import ai.priledex.obfs.model.Author
import ai.priledex.obfs.model.Message
import ai.priledex.obfs.model.MessageStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class MessageRepositoryTest {
    private val dispatchers = object : DispatcherProvider {
        override fun getIo() = Dispatchers.Unconfined
        override fun getMain() = Dispatchers.Main
    }

    private fun text(id: String, key: String?, time: Long, status: MessageStatus) =
        Message.Text(id, key, Author.NoContent, time, status, text = "Hi")

    @Test
    fun serverAnswerReplacesPendingTextAndKeepsItsKey() = runBlocking {
        val repository = MessageRepository(dispatchers)
        repository.saveItem(text("local1", "local1", 1000, MessageStatus.UPLOADING))
        // A message that is still uploading is not yet the current item.
        assertEquals(null, repository.currentItem())

        // The update is keyed by the local id; the reply gets the id s1 but keeps the key local1.
        repository.updateProgress("local1", text("s1", null, 1001, MessageStatus.DELIVERED))

        val sent = repository.stateFlow.value.messages.single() as Message.Text
        assertEquals("s1", sent.id)
        assertEquals("local1", sent.key)
        assertEquals(MessageStatus.DELIVERED, sent.status)
        assertEquals(sent, repository.currentItem())
        assertEquals(sent, repository.detachKey("s1"))
    }

    @Test
    fun failedSendKeepsMessageWithErrorStatus() = runBlocking {
        val repository = MessageRepository(dispatchers)
        repository.saveItem(text("local2", "local2", 1000, MessageStatus.UPLOADING))

        // Deleting a pending message marks it ERROR instead of removing it, so the list still
        // holds that one message.
        repository.deleteItem("local2")

        assertEquals(MessageStatus.ERROR, repository.stateFlow.value.messages.single().status)
    }

    @Test
    fun sortItemsOrdersByTimeAndSkipsShownMessages() = runBlocking {
        val repository = MessageRepository(dispatchers)
        // s2 is already stored, so sortItems drops it; the other two come back in time order, 1000
        // then 3000.
        repository.saveItem(text("s2", null, 2000, MessageStatus.READ))

        val sorted = repository.sortItems(
            listOf(text("s3", null, 3000, MessageStatus.READ), text("s2", null, 2000, MessageStatus.READ),
                text("s1", null, 1000, MessageStatus.READ))
        )

        assertEquals(listOf("s1", "s3"), sorted.map { it.id })
    }
}
