/*
 * Reads each list element of a response as an object, turning it into a FeedItem through
 * FeedItemReader.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseReader

object FeedItemListReader : (ResponseReader.ListItemReader) -> ListItemMarshaller.FeedItem {
    override fun invoke(reader: ResponseReader.ListItemReader): ListItemMarshaller.FeedItem {
        return reader.readObject(FeedItemReader)
    }
}
