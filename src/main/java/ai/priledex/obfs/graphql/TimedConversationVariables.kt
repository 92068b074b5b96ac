/*
 * Supplies operation variables taken from a ReadMutation: its time and conversationId values.
 * valueMap exposes them as a map, and the marshaller writes time as a custom scalar and
 * conversationId as a string.
 */
package ai.priledex.obfs.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import ai.priledex.obfs.graphql2.CustomScalarTypes

class TimedConversationVariables(
        val input : ReadMutation
) : Operation.Variables() {

    override fun valueMap(): Map<String, Any?> {
        val tempMap = mutableMapOf<String, Any?>()
        val tempInput : ReadMutation = input
        tempMap["time"] = tempInput.time
        tempMap["conversationId"] = tempInput.conversationId
        return tempMap
    }

    override fun marshaller(): InputFieldMarshaller = TimedConversationVariablesMarshaller(this.input)

    class TimedConversationVariablesMarshaller(
            val input: ReadMutation)
        : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            // Adapters registered for CustomScalarTypes.LONG decide how time is encoded, so the
            // same value may serialize differently depending on them.
            writer.writeCustom("time", CustomScalarTypes.LONG, input.time)
            writer.writeString("conversationId", input.conversationId)
        }
    }
}
