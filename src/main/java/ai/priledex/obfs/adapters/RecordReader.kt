/*
 * Reads a Record from three required strings taken by index from Record.RESPONSE_FIELDS. The read
 * order matches the constructor's parameter order, and a null throws.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.adapters.ResponseModels.Record
import com.apollographql.apollo.api.internal.ResponseReader

object RecordReader : Function1<ResponseReader, Record> {
    override fun invoke(reader: ResponseReader): Record {
        val fields = Record.RESPONSE_FIELDS
        reader.run {
            return Record(
                readString(fields[0])!!,
                readString(fields[1])!!,
                readString(fields[2])!!)
        }
    }
}
