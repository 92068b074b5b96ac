/*
 * Reads a ListItemMarshaller.ItemLink from three required strings at fields 0, 1 and 2, the order
 * TripleStringMarshaller writes them in; a null value makes !! throw.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseReader

object TripleStringRecordReader3 : Function1<ResponseReader, ListItemMarshaller.ItemLink> {
    override fun invoke(reader: ResponseReader): ListItemMarshaller.ItemLink {
        return (with(ListItemMarshaller.ItemLink) {
            (ListItemMarshaller
                .ItemLink(
                    first = reader.readString(fields[0])!!,
                    second = reader.readString(fields[1])!!,
                    third = reader.readString(fields[2])!!
                )
                )
        })
    }
}
