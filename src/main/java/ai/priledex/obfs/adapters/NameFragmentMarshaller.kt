/*
 * Writes a Button2Call as three strings at fields 0 to 2: type name, caption and phone number.
 * NameFragmentReader reads back the same three fields.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.adapters.MessageFragment.Button2Call
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class NameFragmentMarshaller(private val fragment: Button2Call) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(Button2Call.fields[0], fragment.typeName)
        writer.writeString(Button2Call.fields[1], fragment.caption)
        writer.writeString(Button2Call.fields[2], fragment.phoneNumber)
    }
}
