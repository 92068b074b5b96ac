/*
 * Writes a ListItemMarshaller.ItemLink's first, second and third strings to fields 0, 1 and 2 of
 * its companion field list, the order TripleStringRecordReader3 reads them back in.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class TripleStringMarshaller(val entry: ListItemMarshaller.ItemLink) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        ListItemMarshaller.ItemLink.fields[0].let { writer.writeString(it, entry.first) }
        ListItemMarshaller.ItemLink.fields[1].let { writer.writeString(it, entry.second) }
        ListItemMarshaller.ItemLink.fields[2].let { writer.writeString(it, entry.third) }
    }
}
