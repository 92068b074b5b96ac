/*
 * Reads a Button2Call from three required strings at fields 0 to 2, the same fields
 * NameFragmentMarshaller writes. A null in any of them throws.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.adapters.MessageFragment.Button2Call
import com.apollographql.apollo.api.internal.ResponseReader

object NameFragmentReader : (ResponseReader) -> Button2Call {
    override fun invoke(reader: ResponseReader): Button2Call {
        return Button2Call(
            typeName = reader.readString(Button2Call.fields[0])!!,
            caption = reader.readString(Button2Call.fields[1])!!,
            phoneNumber = reader.readString(Button2Call.fields[2])!!
        )
    }
}
