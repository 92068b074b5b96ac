/*
 * Writes a SendText object back into response form: the type name goes under FIELDS[0], then the
 * message fragment writes its own fields through its marshaller.
 */
package ai.priledex.obfs.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class SendTextMarshaller(private val metadata: SendTextMutation.SendText) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(SendTextMutation.SendText.FIELDS[0], metadata.typename)
        val message = metadata.fragments.message
        writer.writeFragment(message.marshaller())
    }
}
