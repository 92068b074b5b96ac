/*
 * Reads a Range from a string and two required integers, by index into Range.RESPONSE_FIELDS.
 * CollectionReader uses it for Collection2's optional nested object.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.adapters.ResponseModels.Range
import com.apollographql.apollo.api.internal.ResponseReader

object SizedRecordReader : Function1<ResponseReader, Range> {
    override fun invoke(reader: ResponseReader): Range {
        val fields = Range.RESPONSE_FIELDS
        reader.run {
            return Range(
                readString(fields[0])!!,
                readInt(fields[1])!!,
                readInt(fields[2])!!
            )
        }
    }
}
