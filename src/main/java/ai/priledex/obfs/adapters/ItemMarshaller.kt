/*
 * Writes one FeedItem: its type name string, then three fragments, each wrapped in its own
 * marshaller only when present.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ItemMarshaller(private val data: ListItemMarshaller.FeedItem) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ListItemMarshaller.FeedItem.fields[0], data.typeName)
        // For an absent fragment, let yields null, so writeFragment receives null in place of a
        // marshaller.
        writer.writeFragment(data.itemLink?.let {
            TripleStringMarshaller(it)
        })
        writer.writeFragment(data.link?.let {
            LinkMarshaller(it)
        })
        writer.writeFragment(data.contact?.let {
            ValueFragmentMarshaller(it)
        })
    }
}
