/*
 * Reads a Triple2 from three required strings in the order of Triple2.RESPONSE_FIELDS, so a null
 * for any of them throws NullPointerException instead of yielding a partial object.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.adapters.ResponseModels.Triple2
import com.apollographql.apollo.api.internal.ResponseReader

object TripleReader : Function1<ResponseReader, Triple2> {
    override fun invoke(reader: ResponseReader): Triple2 {
        val fields = Triple2.RESPONSE_FIELDS
        reader.run {
            return Triple2(
                readString(fields[0])!!,
                readString(fields[1])!!,
                readString(fields[2])!!)
        }
    }
}
