/*
 * Builds a MessagesQuery Node from a response reader by reading the typename string, then the
 * message fragment through MessageMapper, wrapped in Node.Fragments; a null for either throws on
 * !!.
 */
package ai.priledex.obfs.graphql

import ai.priledex.obfs.graphql.MessagesQuery.Node

import com.apollographql.apollo.api.internal.ResponseReader

object FieldMapper : Function1<ResponseReader, Node> {
    override fun invoke(reader: ResponseReader): Node {
        return reader.run {
            Node(
                typename = readString(Node.fields[0])!!,
                fragments = Node.Fragments(
                    message = reader.readFragment(Node.Fragments.fields[0], MessageMapper)!!
                )
            )
        }
    }
}
