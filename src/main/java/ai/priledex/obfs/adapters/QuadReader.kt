/*
 * Reads a Pair2 from four required strings, taken in the order of Pair2.RESPONSE_FIELDS and passed
 * positionally to the constructor; any null value throws NullPointerException.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.adapters.ResponseModels.Pair2
import com.apollographql.apollo.api.internal.ResponseReader

object QuadReader : Function1<ResponseReader, Pair2> {
    override fun invoke(reader: ResponseReader): Pair2 {
        val fields = Pair2.RESPONSE_FIELDS
        reader.run {
            return Pair2(
                readString(fields[0])!!,
                readString(fields[1])!!,
                readString(fields[2])!!,
                readString(fields[3])!!)
        }
    }
}
