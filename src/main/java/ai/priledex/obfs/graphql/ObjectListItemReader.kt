/*
 * Reads each list item as a MessagesQuery.Edge object using PairReader.
 */
package ai.priledex.obfs.graphql

import com.apollographql.apollo.api.internal.ResponseReader

internal val ObjectListItemReader = { reader: ResponseReader.ListItemReader ->
    reader.readObject<MessagesQuery.Edge>(PairReader)
}
