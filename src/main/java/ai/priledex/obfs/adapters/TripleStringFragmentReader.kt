/*
 * Reads a ListItemMarshaller.ItemRef from three required strings at fields 0, 1 and 2, the order
 * TripleStringFragmentMarshaller2 writes them in; a null string makes !! throw.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseReader

object TripleStringFragmentReader : Function1<ResponseReader, ListItemMarshaller.ItemRef> {
    override fun invoke(reader: ResponseReader): ListItemMarshaller.ItemRef {
        return (with(ListItemMarshaller.ItemRef) {
            (ListItemMarshaller
                .ItemRef(
                    first = reader.readString(fields[0])!!,
                    second = reader.readString(fields[1])!!,
                    third = reader.readString(fields[2])!!
                )
                )
        })
    }
}
