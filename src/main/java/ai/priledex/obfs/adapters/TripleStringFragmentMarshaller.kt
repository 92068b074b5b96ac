/*
 * Writes a ListItemMarshaller.Record to a ResponseWriter, putting its first, second and third
 * strings into fields 0, 1 and 2 of Record's companion field list, in that index order.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class TripleStringFragmentMarshaller(val fragment: ListItemMarshaller.Record) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        ListItemMarshaller.Record.fields[0].let { writer.writeString(it, fragment.first) }
        ListItemMarshaller.Record.fields[1].let { writer.writeString(it, fragment.second) }
        ListItemMarshaller.Record.fields[2].let { writer.writeString(it, fragment.third) }
    }
}
