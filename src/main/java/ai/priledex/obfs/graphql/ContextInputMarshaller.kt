/*
 * Writes both required ContextMutation variables, conversationId and then contextId, matching the
 * keys of its valueMap.
 */
package ai.priledex.obfs.graphql

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class ContextInputMarshaller(
    private val mutation: ContextMutation,
) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("conversationId", mutation.conversationId)
        writer.writeString("contextId", mutation.contextId)
    }
}
