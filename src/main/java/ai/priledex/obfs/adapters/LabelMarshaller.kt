/*
 * Writes a Label's id, text and url as strings at positions 0 to 2 of Label.RESPONSE_FIELDS, so
 * those positions must match the order in which that array declares them.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.adapters.ResponseModels.Label
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class LabelMarshaller(private val data: Label) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val fields = Label.RESPONSE_FIELDS
        writer.run {
            writeString(fields[0], data.id)
            writeString(fields[1], data.text)
            writeString(fields[2], data.url)
        }
    }
}
