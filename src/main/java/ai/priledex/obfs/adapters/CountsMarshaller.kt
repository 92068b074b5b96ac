/*
 * Writes a Counts record as its type name string followed by count and total as integers, at
 * indexes zero to two of Counts.fields.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class CountsMarshaller(private val data: ListItemMarshaller.Counts) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ListItemMarshaller.Counts.fields[0], data.typeName)
        writer.writeInt(ListItemMarshaller.Counts.fields[1], data.count)
        writer.writeInt(ListItemMarshaller.Counts.fields[2], data.total)
    }
}
