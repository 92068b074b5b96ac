/*
 * Writes an AsImageTemplate: type name and url as strings, optional dimensions as a nested object,
 * and buttons as a list through ListItemsWriter.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.adapters.MessageFragment.AsImageTemplate
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ListingFragmentMarshaller(private val fragment: AsImageTemplate) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(AsImageTemplate.fields[0], fragment.typeName)
        writer.writeString(AsImageTemplate.fields[1], fragment.url)
        // Null dimensions give writeObject a null marshaller instead of one over absent data.
        writer.writeObject(AsImageTemplate.fields[2], fragment.dimensions?.let { DimensionsMarshaller(it) })
        // The button list is passed on unchanged; ListItemsWriter writes nothing for a null list.
        writer.writeList(AsImageTemplate.fields[3], fragment.buttons, ListItemsWriter)
    }
}
