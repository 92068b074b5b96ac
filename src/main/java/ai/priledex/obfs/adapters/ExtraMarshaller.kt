/*
 * Writes a Pair2 record as four strings (type name, key, value and label) at indexes zero to three
 * of Pair2.fields, in that fixed order.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ExtraMarshaller(private val data: ListItemMarshaller.Pair2) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ListItemMarshaller.Pair2.fields[0], data.typeName)
        writer.writeString(ListItemMarshaller.Pair2.fields[1], data.key)
        writer.writeString(ListItemMarshaller.Pair2.fields[2], data.value)
        writer.writeString(ListItemMarshaller.Pair2.fields[3], data.label)
    }
}
