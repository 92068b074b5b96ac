/*
 * Writes a NameValue2 record as two strings: its type name at fields[0] and its value at
 * fields[1].
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class NameValueMarshaller(private val data: ListItemMarshaller.NameValue2) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ListItemMarshaller.NameValue2.fields[0], data.typeName)
        writer.writeString(ListItemMarshaller.NameValue2.fields[1], data.value)
    }
}
