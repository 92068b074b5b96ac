/*
 * Reads an Item from a required string and three fragments, each decoded by its own fragment
 * reader in RESPONSE_FIELDS order.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.adapters.ResponseModels.Item
import com.apollographql.apollo.api.internal.ResponseReader

object ItemReader : Function1<ResponseReader, Item> {
    override fun invoke(reader: ResponseReader): Item {
        val fields = Item.RESPONSE_FIELDS
        reader.run {
            // Only the first field uses !!; the three fragments are passed through as they are and
            // may be null.
            return Item(
                readString(fields[0])!!,
                readFragment(fields[1], ItemFragmentReader),
                readFragment(fields[2], ThumbFragmentReader),
                readFragment(fields[3], NameFragmentReader))
        }
    }
}
