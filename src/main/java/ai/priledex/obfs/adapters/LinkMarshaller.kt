/*
 * Writes a Link record as three strings (type name, caption and url) at indexes zero to two of
 * Link.fields, in that fixed order.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class LinkMarshaller(private val data: ListItemMarshaller.Link) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ListItemMarshaller.Link.fields[0], data.typeName)
        writer.writeString(ListItemMarshaller.Link.fields[1], data.caption)
        writer.writeString(ListItemMarshaller.Link.fields[2], data.url)
    }
}
