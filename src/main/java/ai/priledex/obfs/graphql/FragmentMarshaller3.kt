/*
 * Serialises a MessagesQuery node through a ResponseWriter, taking the typename field definition
 * from MessagesQuery.Node.fields[0] and leaving the remaining fields to the fragment's own
 * marshaller.
 */
package ai.priledex.obfs.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

/** Writes the typename field followed by the Message fragment. */
class FragmentMarshaller3(
  val `data`: MessagesQuery.Node
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(MessagesQuery.Node.fields[0], `data`.typename)
    val message = `data`.fragments.message
    writer.writeFragment(message.marshaller())
  }
}
