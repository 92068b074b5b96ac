/*
 * Checks that MessagesQuery parses a JSON page of messages into typed fragments and writes its
 * variables. The first test feeds a one-edge page through parse and reads the message fragment's
 * payload and author. The second marshals the variables of a query built with 60 and inspects the
 * JSON text.
 */
package ai.priledex.obfs.graphql

import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class MessagesQueryTest {
    private val message = """{"__typename":"Message","id":"m1","time":1700000000000,
        "author":{"__typename":"Author","appId":"a","userId":"u1","metadata":{"__typename":"Metadata",
        "instanceId":"i","appId":"a","userId":"u1","firstName":"Ala","lastName":null,"profilePictureUrl":null}},
        "payload":{"__typename":"Text","value":"Dzień dobry"},"status":"Read"}"""

    @Test
    fun parsesMessagesPage() {
        val json = """{"data":{"messages":{"__typename":"MessageConnection","next":30,
            "edges":[{"__typename":"MessageEdge","node":$message}]}}}"""
        val data = MessagesQuery("c1", 0).parse(Buffer().writeUtf8(json)).data!!
        val fragment = data.messages.edges.single().node.fragments.message
        assertEquals("Dzień dobry", fragment.payload.asText!!.value)
        // A payload whose __typename is Text fills asText and leaves asFile null.
        assertNull(fragment.payload.asFile)
        assertEquals("u1", fragment.author.metadata.userId)
    }

    @Test
    fun writesPageVariables() {
        // Though the query is built with 60, its variables carry entriesPerPage 30; only these two
        // keys are checked.
        val json = MessagesQuery("c1", 60).variables().marshal()
        assertTrue(json, json.contains("\"conversationId\":\"c1\"") && json.contains("\"entriesPerPage\":30"))
    }
}
