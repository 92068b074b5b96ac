/*
 * Adapts ItemReader to list elements: each element is read as an object and parsed into an Item.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.adapters.ResponseModels.Item
import com.apollographql.apollo.api.internal.ResponseReader

object ItemListElementReader : Function1<ResponseReader.ListItemReader, Item> {
    override fun invoke(reader: ResponseReader.ListItemReader): Item = reader.run {
        readObject(ItemReader)
    }
}
