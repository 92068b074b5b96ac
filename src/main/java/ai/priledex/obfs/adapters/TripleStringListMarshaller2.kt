/*
 * Writes a ListItemMarshaller.LabelsHolder: two strings at fields 0 and 1, then its third property
 * as a list at field 2. Each element of that list is written by ListItemWriterLambda2.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class TripleStringListMarshaller2(val entry: ListItemMarshaller.LabelsHolder) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        ListItemMarshaller.LabelsHolder.fields[0].let { writer.writeString(it, entry.first) }
        ListItemMarshaller.LabelsHolder.fields[1].let { writer.writeString(it, entry.second) }
        // ListItemWriterLambda2 writes no items for a null list.
        ListItemMarshaller.LabelsHolder.fields[2].let { writer.writeList(it, entry.third, ListItemWriterLambda2) }
    }
}
