/*
 * Writes a ListItemMarshaller.FragmentsHolder: two strings at fields 0 and 1, then its third
 * property as a list at field 2. Each element of that list is written by ListItemWriterLambda.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class TripleStringListMarshaller(val entry: ListItemMarshaller.FragmentsHolder) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        ListItemMarshaller.FragmentsHolder.fields[0].let { writer.writeString(it, entry.first) }
        ListItemMarshaller.FragmentsHolder.fields[1].let { writer.writeString(it, entry.second) }
        // ListItemWriterLambda writes no items for a null list.
        ListItemMarshaller.FragmentsHolder.fields[2].let { writer.writeList(it, entry.third, ListItemWriterLambda) }
    }
}
