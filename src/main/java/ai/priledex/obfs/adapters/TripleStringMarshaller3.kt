/*
 * Writes a ListItemMarshaller.Contact to a ResponseWriter, putting first, second and third into
 * fields 0, 1 and 2 of Contact's companion field list, in index order.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class TripleStringMarshaller3(val entry: ListItemMarshaller.Contact) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        ListItemMarshaller.Contact.fields[0].let { writer.writeString(it, entry.first) }
        ListItemMarshaller.Contact.fields[1].let { writer.writeString(it, entry.second) }
        ListItemMarshaller.Contact.fields[2].let { writer.writeString(it, entry.third) }
    }
}
