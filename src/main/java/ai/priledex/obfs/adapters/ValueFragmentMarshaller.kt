/*
 * Writes a Button4Call as three strings, type name, caption and phone number. They go to indexes
 * 0, 1 and 2 of Button4Call.fields.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.adapters.MessageFragment.Button4Call
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ValueFragmentMarshaller(private val fragment: Button4Call) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(Button4Call.fields[0], fragment.typeName)
        writer.writeString(Button4Call.fields[1], fragment.caption)
        writer.writeString(Button4Call.fields[2], fragment.phoneNumber)
    }
}
