/*
 * Serializes one Bundle2 by writing its fields in the index order of Bundle2.fields, the same
 * order BundleReader reads them back.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class BundleMarshaller(private val data: ListItemMarshaller.Bundle2) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ListItemMarshaller.Bundle2.fields[0], data.typeName)
        writer.writeString(ListItemMarshaller.Bundle2.fields[1], data.title)
        writer.writeString(ListItemMarshaller.Bundle2.fields[2], data.subtitle)
        writer.writeString(ListItemMarshaller.Bundle2.fields[3], data.imageUrl)
        // ElementListWriter writes each element as its own nested object through
        // FragmentSetMarshaller.
        writer.writeList(ListItemMarshaller.Bundle2.fields[4], data.elements, ElementListWriter)
    }
}
