/*
 * Carries the two variables of a DeliveredMutation, time and conversationId, in two forms: a
 * name-to-value map, and a marshaller that writes them to Apollo's input writer.
 */
package ai.priledex.obfs.graphql

import ai.priledex.obfs.graphql2.CustomScalarTypes
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class DeliveredVariables(val input: DeliveredMutation) : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
        return LinkedHashMap<String, Any>().apply {
            this["time"] = input.time
            this["conversationId"] = input.conversationId
        }
    }

    override fun marshaller(): InputFieldMarshaller {
        return NotificationTimeMarshaller(input)
    }

    class NotificationTimeMarshaller(val input: DeliveredMutation) : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
            // time is encoded with the LONG custom scalar adapter, while conversationId goes out
            // as a plain string.
            writer.writeCustom("time", CustomScalarTypes.LONG, input.time)
            writer.writeString("conversationId", input.conversationId)
        }
    }
}
