/*
 * Reads a Button3Call from required type name, caption and phone number strings, the same fields
 * TitleFragmentMarshaller writes. Any null throws.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.adapters.MessageFragment.Button3Call
import com.apollographql.apollo.api.internal.ResponseReader

object TitleFragmentReader : (ResponseReader) -> Button3Call {
    override fun invoke(reader: ResponseReader): Button3Call {
        return Button3Call(
            typeName = reader.readString(Button3Call.fields[0])!!,
            caption = reader.readString(Button3Call.fields[1])!!,
            phoneNumber = reader.readString(Button3Call.fields[2])!!
        )
    }
}
