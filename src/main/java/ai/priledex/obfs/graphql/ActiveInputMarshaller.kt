/*
 * Serializes an ActiveMutation's variables through Apollo's InputFieldWriter, producing the same
 * keys as the mutation's valueMap.
 */
package ai.priledex.obfs.graphql

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class ActiveInputMarshaller(
    private val mutation: ActiveMutation,
) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("conversationId", mutation.conversationId)
        // An undefined Input leaves the key out entirely, which GraphQL treats differently from an
        // explicit null.
        if (mutation.tabActivity.defined) {
            writer.writeBoolean("tabActivity", mutation.tabActivity.value)
        }
    }
}
