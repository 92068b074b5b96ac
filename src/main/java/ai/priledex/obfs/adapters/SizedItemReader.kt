/*
 * Reads a Counts from one string and two integers, all three required. TypedItemReader uses it for
 * ItemData's optional counts object.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.adapters.ResponseModels.Counts
import com.apollographql.apollo.api.internal.ResponseReader

object SizedItemReader : Function1<ResponseReader, Counts> {
    override fun invoke(reader: ResponseReader): Counts {
        val fields = Counts.RESPONSE_FIELDS
        reader.run {
            return Counts(
                readString(fields[0])!!,
                readInt(fields[1])!!,
                readInt(fields[2])!!)
        }
    }
}
