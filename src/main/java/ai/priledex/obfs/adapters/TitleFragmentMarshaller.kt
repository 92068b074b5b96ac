/*
 * Writes a Button3Call as type name, caption and phone number strings at fields 0 to 2.
 * TitleFragmentReader reads back the same fields.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.adapters.MessageFragment.Button3Call
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class TitleFragmentMarshaller(private val fragment: Button3Call) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(Button3Call.fields[0], fragment.typeName)
        writer.writeString(Button3Call.fields[1], fragment.caption)
        writer.writeString(Button3Call.fields[2], fragment.phoneNumber)
    }
}
