/*
 * Writes a ListItemMarshaller.Entry to a ResponseWriter, putting first, second and third into
 * fields 0, 1 and 2 of Entry's companion field list, in index order.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class TripleStringMarshaller2(val entry: ListItemMarshaller.Entry) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        ListItemMarshaller.Entry.fields[0].let { writer.writeString(it, entry.first) }
        ListItemMarshaller.Entry.fields[1].let { writer.writeString(it, entry.second) }
        ListItemMarshaller.Entry.fields[2].let { writer.writeString(it, entry.third) }
    }
}
