/*
 * Writes a MessagesQuery edge to an Apollo response writer: its typename string, then its node as
 * a nested object passed to FragmentMarshaller3.
 */
package ai.priledex.obfs.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class PairMarshaller(val pair: MessagesQuery.Edge): ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(MessagesQuery.Edge.fields[0], pair.typename)
    writer.writeObject(MessagesQuery.Edge.fields[1], pair.node.let { FragmentMarshaller3(it) })
  }
}
