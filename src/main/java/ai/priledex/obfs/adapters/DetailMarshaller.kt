/*
 * Writes a Detail record as four strings (type name, title, subtitle and description) at indexes
 * zero to three of Detail.fields, in that fixed order.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class DetailMarshaller(private val data: ListItemMarshaller.Detail) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ListItemMarshaller.Detail.fields[0], data.typeName)
        writer.writeString(ListItemMarshaller.Detail.fields[1], data.title)
        writer.writeString(ListItemMarshaller.Detail.fields[2], data.subtitle)
        writer.writeString(ListItemMarshaller.Detail.fields[3], data.description)
    }
}
