/*
 * Reads a NameValue from two strings at positions 0 and 1 of NameValue.RESPONSE_FIELDS; both must
 * be present, since a null fails the !! check.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.adapters.ResponseModels.NameValue
import com.apollographql.apollo.api.internal.ResponseReader

object NameValueReader : Function1<ResponseReader, NameValue> {
    override fun invoke(reader: ResponseReader): NameValue {
        val fields = NameValue.RESPONSE_FIELDS
        reader.run {
            return NameValue(
                readString(fields[0])!!,
                readString(fields[1])!!
                )
        }
    }
}
