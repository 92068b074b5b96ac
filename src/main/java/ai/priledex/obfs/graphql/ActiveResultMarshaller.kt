/*
 * Writes a MessagesQuery.MessageConnection into an Apollo ResponseWriter, addressing each field by
 * its position in that class's fields array.
 */
package ai.priledex.obfs.graphql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ActiveResultMarshaller(
    private val result: MessagesQuery.MessageConnection,
) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(MessagesQuery.MessageConnection.fields[0], result.typename)
        // writeCustom requires a CustomTypeField, so index 1 is cast; reordering the array breaks
        // the cast.
        writer.writeCustom(MessagesQuery.MessageConnection.fields[1] as ResponseField.CustomTypeField, result.next)
        writer.writeList(MessagesQuery.MessageConnection.fields[2], result.edges, ErrorListWriter)
    }
}
