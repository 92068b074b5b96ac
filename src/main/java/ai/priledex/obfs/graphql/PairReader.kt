/*
 * Builds a MessagesQuery edge from an Apollo response, reading the typename string and then the
 * node object through FieldMapper.
 */
package ai.priledex.obfs.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object PairReader : (ResponseReader) -> MessagesQuery.Edge {
  override fun invoke(reader: ResponseReader): MessagesQuery.Edge {
    // A missing field throws NullPointerException.
    return MessagesQuery.Edge(
      reader.readString(MessagesQuery.Edge.fields[0])!!,
      reader.readObject(MessagesQuery.Edge.fields[1], FieldMapper)!!,
    )
  }
}
