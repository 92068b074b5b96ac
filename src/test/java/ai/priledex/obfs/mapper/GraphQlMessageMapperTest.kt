/*
 * Feeds a three-message page through MessagesQuery.parse and GraphQlMessageMapper.mapMessages,
 * newest first as the server sends it, then checks the order, message kinds, authors and the
 * caption of a button reply.
 */
package ai.priledex.obfs.mapper

import ai.priledex.obfs.graphql.MessagesQuery
import ai.priledex.obfs.model.Author
import ai.priledex.obfs.model.Message
import ai.priledex.obfs.model.MessageStatus
import ai.priledex.obfs.storage2.ButtonCaptionStore
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

class GraphQlMessageMapperTest {
    /**
     * Builds one Message node from the given id, time, author id and raw payload JSON; the same id
     * fills both author and metadata, and the status is Read in every case.
     */
    private fun message(id: String, time: Long, userId: String, payload: String) = """{"__typename":"Message","id":"$id",
        "time":$time,"author":{"__typename":"Author","appId":"a","userId":"$userId","metadata":{"__typename":"Metadata",
        "instanceId":"i","appId":"a","userId":"$userId","firstName":"Ola","lastName":null,"profilePictureUrl":null}},
        "payload":$payload,"status":"Read"}"""

    @Test
    fun mapsPageOldestFirstAndFindsButtonCaptions() {
        // The server sends the newest message first: the user's answer, the bot's question, the user's greeting.
        val edges = listOf(
            message("m3", 3000, "u1", """{"__typename":"Button","buttonId":"b1"}"""),
            message("m2", 2000, "bot", """{"__typename":"QuickButtonsTemplate","message":"Pick one",
                "buttons":[{"__typename":"QuickButton","caption":"Yes","buttonId":"b1"}]}"""),
            message("m1", 1000, "u1", """{"__typename":"Text","value":"Hi"}""")
        ).joinToString(",") { """{"__typename":"MessageEdge","node":$it}""" }
        val json = """{"data":{"messages":{"__typename":"MessageConnection","next":30,"edges":[$edges]}}}"""
        val data = MessagesQuery("c1", 0).parse(Buffer().writeUtf8(json)).data!!

        // "u1" is the current user: its messages map to Author.NoContent, while the bot's message
        // maps to Author.Person with id "bot".
        val page = GraphQlMessageMapper(ButtonCaptionStore()).mapMessages(data, "u1")

        // The connection's next value, 30 in the JSON, becomes nextPage.
        assertEquals(30L, page.nextPage)
        assertEquals(listOf("m1", "m2", "m3"), page.messages.map { it.id })
        val text = page.messages[0] as Message.Text
        assertEquals("Hi", text.text)
        assertEquals(Author.NoContent, text.author)
        assertEquals(MessageStatus.READ, text.status)
        val question = page.messages[1] as Message.QuickButtons
        assertEquals("bot", (question.author as Author.Person).id)
        assertEquals("Yes", question.buttons.single().content)
        val answer = page.messages[2] as Message.ButtonReply
        // The reply m3 carries only buttonId b1; its caption "Yes" comes from button b1 in m2's
        // quick-buttons template, although m3 comes before m2 in the server's order.
        assertEquals("Yes", answer.buttonCaption)
        assertEquals("b1", answer.buttonId)
    }
}
