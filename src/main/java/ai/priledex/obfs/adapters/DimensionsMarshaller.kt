/*
 * Writes a Range record as its type name string and then its min and max integers, at indexes zero
 * to two of Range.fields.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class DimensionsMarshaller(private val data: ListItemMarshaller.Range) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ListItemMarshaller.Range.fields[0], data.typeName)
        writer.writeInt(ListItemMarshaller.Range.fields[1], data.min)
        writer.writeInt(ListItemMarshaller.Range.fields[2], data.max)
    }
}
