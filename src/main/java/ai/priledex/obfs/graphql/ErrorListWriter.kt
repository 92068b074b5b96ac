/*
 * Writes each MessagesQuery.Edge as one list-item object through PairMarshaller; a null list
 * writes no items.
 */
package ai.priledex.obfs.graphql

import com.apollographql.apollo.api.internal.ResponseWriter

object ErrorListWriter : Function2<List<MessagesQuery.Edge>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(
        items: List<MessagesQuery.Edge>?,
        listItemWriter: ResponseWriter.ListItemWriter,
    ) {
        items?.forEach { value -> listItemWriter.writeObject(PairMarshaller(value)) }
    }
}
