/*
 * Writes a Button1Call as type name, caption and phone number strings. They go to fields 0, 1 and
 * 2 of Button1Call.fields, in that order.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.adapters.MessageFragment.Button1Call
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class PageFragmentMarshaller(private val fragment: Button1Call) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(Button1Call.fields[0], fragment.typeName)
        writer.writeString(Button1Call.fields[1], fragment.caption)
        writer.writeString(Button1Call.fields[2], fragment.phoneNumber)
    }
}
