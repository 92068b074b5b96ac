/*
 * Writes a NameValue record as two strings, its type name and then its name, at indexes zero and
 * one of NameValue.fields.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class SummaryMarshaller(private val data: ListItemMarshaller.NameValue) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ListItemMarshaller.NameValue.fields[0], data.typeName)
        writer.writeString(ListItemMarshaller.NameValue.fields[1], data.name)
    }
}
