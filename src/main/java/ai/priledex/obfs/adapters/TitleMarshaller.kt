/*
 * Writes a Title record with its type name and text as strings, then the visibility enum as its
 * raw string, which TitleReader maps back to the enum.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class TitleMarshaller(private val data: ListItemMarshaller.Title) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ListItemMarshaller.Title.fields[0], data.typeName)
        writer.writeString(ListItemMarshaller.Title.fields[1], data.text)
        writer.writeString(ListItemMarshaller.Title.fields[2], data.visibility.rawValue)
    }
}
