/*
 * Writes an Extra2 record as two strings, its type name and then its key, at indexes zero and one
 * of Extra2.fields.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class PairMarshaller(private val data: ListItemMarshaller.Extra2) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ListItemMarshaller.Extra2.fields[0], data.typeName)
        writer.writeString(ListItemMarshaller.Extra2.fields[1], data.key)
    }
}
