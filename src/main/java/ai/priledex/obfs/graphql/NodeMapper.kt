/*
 * Builds a MessagesQuery MessageConnection from a response reader: a non-null typename, a
 * custom-scalar value stored as next, and an edge list read item by item through
 * ObjectListItemReader.
 */
package ai.priledex.obfs.graphql

import ai.priledex.obfs.graphql.MessagesQuery.MessageConnection

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader

object NodeMapper : Function1<ResponseReader, MessageConnection> {
    override fun invoke(reader: ResponseReader): MessageConnection {
        return reader.run {
            MessageConnection(
                typename = readString(MessageConnection.fields[0])!!,
                next = readCustomType(MessageConnection.fields[1] as ResponseField.CustomTypeField)
                    ,
                edges = this.readList(MessageConnection.fields[2], ObjectListItemReader)!!.map {
                    // A null list item throws here rather than reaching edges.
                    it!!
                }
            )
        }
    }
}
