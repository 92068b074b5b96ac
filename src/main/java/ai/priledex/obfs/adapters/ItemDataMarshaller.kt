/*
 * Writes an ItemData back to a ResponseWriter using the same field positions that TypedItemReader
 * reads: three strings, the format as its raw string, and the optional counts object.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.adapters.ResponseModels.ItemData
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ItemDataMarshaller(private val data: ItemData) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val fields = ItemData.RESPONSE_FIELDS
        writer.run {
            writeString(fields[0], data.id)
            writeString(fields[1], data.name)
            writeString(fields[2], data.sku)
            // The enum is written as rawValue, the same string TypedItemReader matches when
            // decoding.
            writeString(fields[3], data.format.rawValue)
            // Null counts are written as a null object, with no CountsMarshaller built.
            writeObject(fields[4], data.counts?.let(::CountsMarshaller))
        }
    }
}
