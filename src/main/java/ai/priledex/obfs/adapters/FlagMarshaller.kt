/*
 * Writes a Flag record as its type name string followed by its enabled value as a boolean, at
 * Flag.fields indexes zero and one.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class FlagMarshaller(private val data: ListItemMarshaller.Flag) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(ListItemMarshaller.Flag.fields[0], data.typeName)
        writer.writeBoolean(ListItemMarshaller.Flag.fields[1], data.enabled)
    }
}
