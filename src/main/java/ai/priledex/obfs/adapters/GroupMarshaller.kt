/*
 * Writes a Group2 record as its type name and name strings, then its items list, where
 * FeedItemListWriter sends each feed item through ItemMarshaller.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class GroupMarshaller(private val data: ListItemMarshaller.Group2) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ListItemMarshaller.Group2.fields[0], data.typeName)
        writer.writeString(ListItemMarshaller.Group2.fields[1], data.name)
        writer.writeList(ListItemMarshaller.Group2.fields[2], data.items, FeedItemListWriter)
    }
}
