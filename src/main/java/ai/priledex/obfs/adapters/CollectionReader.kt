/*
 * Builds a Collection2 from a ResponseReader, reading fields by position in
 * Collection2.RESPONSE_FIELDS. The nested object goes to SizedRecordReader and list elements to
 * ItemListElementReader.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.adapters.ResponseModels.Collection2
import com.apollographql.apollo.api.internal.ResponseReader

object CollectionReader : Function1<ResponseReader, Collection2> {
    override fun invoke(reader: ResponseReader): Collection2 {
        val fields = Collection2.RESPONSE_FIELDS
        reader.run {
            // Both strings, the list and every list element must be non-null, or !! throws
            // NullPointerException; only the third field may be null.
            return Collection2(
                readString(fields[0])!!,
                readString(fields[1])!!,
                readObject(fields[2], SizedRecordReader),
                readList(fields[3], ItemListElementReader)!!.map { it!! })
        }
    }
}
