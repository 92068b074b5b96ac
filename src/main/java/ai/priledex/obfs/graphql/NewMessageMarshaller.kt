/*
 * Serializes a NewMessageSubscription.NewMessage: the typename goes into FIELDS[0], then the
 * message fragment's own marshaller writes its fields into the same object, mirroring what
 * NewMessageReader reads.
 */
package ai.priledex.obfs.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class NewMessageMarshaller(val node: NewMessageSubscription.NewMessage) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(NewMessageSubscription.NewMessage.FIELDS[0], node.__typename)
        writer.writeFragment(node.fragments.message.marshaller())
    }
}
