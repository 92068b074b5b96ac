/*
 * Reads an Extra2 from two required strings in RESPONSE_FIELDS order; a null value for either
 * throws NullPointerException at the !! call.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.adapters.ResponseModels.Extra2
import com.apollographql.apollo.api.internal.ResponseReader

object LinkReader : Function1<ResponseReader, Extra2> {
    override fun invoke(reader: ResponseReader): Extra2 {
        val fields = Extra2.RESPONSE_FIELDS
        reader.run {
            return Extra2(
                readString(fields[0])!!,
                readString(fields[1])!!)
        }
    }
}
