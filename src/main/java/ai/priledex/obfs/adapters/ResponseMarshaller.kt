/*
 * Writes a whole MessageFragment. The type name and id go out as strings and the time through the
 * custom-type path. Author and payload are written as nested objects, and the status as its raw
 * value.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ResponseMarshaller(private val message: MessageFragment) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(MessageFragment.fields[0], message.typeName)
        writer.writeString(MessageFragment.fields[1], message.id)

        // writeCustom takes a CustomTypeField, so fields[2] is cast; if that entry has another
        // field type, the cast throws a ClassCastException.
        writer.writeCustom(MessageFragment.fields[2] as ResponseField.CustomTypeField, message.time)
        writer.writeObject(MessageFragment.fields[3], LeadMarshaller(message.author))
        writer.writeObject(MessageFragment.fields[4], ContentMarshaller(message.payload))
        writer.writeString(MessageFragment.fields[5], message.status.rawValue)
    }
}
