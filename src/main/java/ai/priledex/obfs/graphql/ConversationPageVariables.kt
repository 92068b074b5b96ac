/*
 * Supplies the variables for a paged conversation query, all read from one MessagesQuery. valueMap
 * lists them by name, and the marshaller writes the same three values to Apollo's input writer
 * when the request body is built.
 */
package ai.priledex.obfs.graphql

import ai.priledex.obfs.graphql2.CustomScalarTypes
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class ConversationPageVariables(val input: MessagesQuery) : Operation.Variables() {

    override fun valueMap(): Map<String, Any> {
        return LinkedHashMap<String, Any>().apply {
            this["conversationId"] = input.conversationId
            this["offset"] = input.offset
            this["entriesPerPage"] = input.entriesPerPage
        }
    }

    override fun marshaller(): InputFieldMarshaller {
        return ConversationPageMarshaller(input)
    }

    class ConversationPageMarshaller(val input: MessagesQuery) : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            writer.writeString("conversationId", input.conversationId)
            // offset goes through the LONG custom scalar adapter, unlike entriesPerPage, which is
            // written as a plain int.
            writer.writeCustom("offset", CustomScalarTypes.LONG, input.offset)
            writer.writeInt("entriesPerPage", input.entriesPerPage)

        }
    }
}
