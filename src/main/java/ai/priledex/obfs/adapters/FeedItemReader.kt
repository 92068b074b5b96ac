/*
 * Builds a FeedItem from a response reader: a required type name from fields[0], then three
 * fragments read with different record readers.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseReader

object FeedItemReader : (ResponseReader) -> ListItemMarshaller.FeedItem {
    override fun invoke(reader: ResponseReader): ListItemMarshaller.FeedItem {
        val __typename = reader.readString(ListItemMarshaller.FeedItem.fields[0])!!
        // The three fragments come from fields one to three; each may be null, and ItemMarshaller
        // writes them back in this order.
        val itemLink =
            reader.readFragment(ListItemMarshaller.FeedItem.fields[1], TripleStringRecordReader3)
        val link = reader.readFragment(ListItemMarshaller.FeedItem.fields[2], TripleStringRecordReader4)
        val contact =
            reader.readFragment(ListItemMarshaller.FeedItem.fields[3], TripleStringRecordReader2)
        return ListItemMarshaller.FeedItem(
            __typename,
            itemLink,
            link,
            contact
        )
    }
}
