/*
 * Writes the three string properties of a ListItemMarshaller.ItemFragment to a ResponseWriter,
 * pairing first, second and third with fields 0, 1 and 2 of the companion's field list in that
 * order.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ItemFragmentMarshaller(val entry: ListItemMarshaller.ItemFragment) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        ListItemMarshaller.ItemFragment.fields[0].let { writer.writeString(it, entry.first) }
        ListItemMarshaller.ItemFragment.fields[1].let { writer.writeString(it, entry.second) }
        ListItemMarshaller.ItemFragment.fields[2].let { writer.writeString(it, entry.third) }
    }
}
