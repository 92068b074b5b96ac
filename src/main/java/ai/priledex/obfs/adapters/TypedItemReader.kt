/*
 * Reads an ItemData from three required strings, an AttachmentFormat decoded from its raw string,
 * and an optional counts object parsed by SizedItemReader. ItemDataMarshaller writes these fields
 * back at the same positions.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.adapters.ResponseModels.ItemData
import ai.priledex.obfs.graphql2.AttachmentFormat
import com.apollographql.apollo.api.internal.ResponseReader

object TypedItemReader : Function1<ResponseReader, ItemData> {
    override fun invoke(reader: ResponseReader): ItemData {
        val fields = ItemData.RESPONSE_FIELDS
        reader.run {
            // Unlike the first four fields, the counts object has no !!, so a missing one leaves
            // counts null instead of throwing.
            return ItemData(
                readString(fields[0])!!,
                readString(fields[1])!!,
                readString(fields[2])!!,
                // Raw values without a matching constant map to UNKNOWN__
                readString(fields[3])!!.let { rawValue ->
                    AttachmentFormat.values().firstOrNull { it.rawValue == rawValue }
                        ?: AttachmentFormat.UNKNOWN__
                },
                readObject(fields[4], SizedItemReader))
        }
    }
}
