/*
 * Writes every FeedItem of a list as its own object using ItemMarshaller, keeping list order.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseWriter

object FeedItemListWriter: (List<ListItemMarshaller.FeedItem>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(items: List<ListItemMarshaller.FeedItem>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list produces no items.
        if(items != null) {
            items.forEach { _item ->
                listItemWriter.writeObject(ItemMarshaller(_item))
            }
        }
    }
}
