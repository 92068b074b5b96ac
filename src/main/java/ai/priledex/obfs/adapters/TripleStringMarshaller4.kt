/*
 * Writes a ListItemMarshaller.Author's three strings to fields 0, 1 and 2, the order
 * TripleStringRecordReader reads them in; FragmentSetMarshaller uses it for the asAuthor variant.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class TripleStringMarshaller4(val entry: ListItemMarshaller.Author) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        ListItemMarshaller.Author.fields[0].let { writer.writeString(it, entry.first) }
        ListItemMarshaller.Author.fields[1].let { writer.writeString(it, entry.second) }
        ListItemMarshaller.Author.fields[2].let { writer.writeString(it, entry.third) }
    }
}
