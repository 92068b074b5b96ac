/*
 * Tests GraphQL operations without a network: the request body a mutation composes, and the
 * parsing of canned JSON replies into typed data.
 */
package ai.priledex.obfs.graphql

import ai.priledex.obfs.graphql2.AttachmentFormat
import ai.priledex.obfs.graphql2.MessageStateValue
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ChatOperationsTest {
    /**
     * Builds a Message JSON object around the given payload. Every object carries __typename,
     * which the parser uses to choose the asText or asFile payload.
     */
    private fun message(payload: String) = """{"__typename":"Message","id":"7","time":1700000000000,
        "author":{"__typename":"Author","appId":"a","userId":"u1","metadata":{"__typename":"AuthorMetadata",
        "instanceId":"i","appId":"a","userId":"u1","firstName":null,"lastName":null,"profilePictureUrl":null}},
        "payload":$payload,"status":"Sent"}"""

    @Test
    fun sendTextWritesItsVariablesAndReadsTheSentMessage() {
        val mutation = SendTextMutation("c1", "Cześć")
        val body = mutation.composeRequestBody().utf8()
        // The body itself is the assertion message, so a failure prints the whole request.
        assertTrue(body, body.contains("\"operationName\":\"SendText\"") && body.contains("\"text\":\"Cześć\"") &&
            body.contains("sendText(conversationId:"))
        val reply = """{"data":{"sendText":${message("""{"__typename":"Text","value":"Cześć"}""")}}}"""
        // fragments.message is the Message fragment inside the sendText field of the reply.
        val sent = mutation.parse(Buffer().writeUtf8(reply)).data!!.sendText.fragments.message
        assertEquals("Cześć", sent.payload.asText!!.value)
        // The string "Sent" in the JSON maps to MessageStateValue.SENT.
        assertEquals(MessageStateValue.SENT, sent.status)
    }

    @Test
    fun newMessageSubscriptionParsesAFileMessage() {
        val file = """{"__typename":"File","fileId":"f1","url":"http://h/files/f1","fileType":"PNG",
            "dimensions":{"__typename":"Dimensions","width":4,"height":3}}"""
        val data = NewMessageSubscription("c1").parse(Buffer().writeUtf8("""{"data":{"newMessage":${message(file)}}}""")).data!!
        val asFile = data.newMessage.fragments.message.payload.asFile!!
        assertEquals("f1", asFile.fileId)
        assertEquals("http://h/files/f1", asFile.url)
        // The string "PNG" in the JSON maps to AttachmentFormat.PNG.
        assertEquals(AttachmentFormat.PNG, asFile.fileType)
    }
}
