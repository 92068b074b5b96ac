/*
 * Reads a ListItemMarshaller.Link from three required strings at fields 0, 1 and 2 of its
 * companion field list; a null value makes its !! throw.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseReader

object TripleStringRecordReader4 : Function1<ResponseReader, ListItemMarshaller.Link> {
    override fun invoke(reader: ResponseReader): ListItemMarshaller.Link {
        return (with(ListItemMarshaller.Link) {
            (ListItemMarshaller
                .Link(
                    first = reader.readString(fields[0])!!,
                    second = reader.readString(fields[1])!!,
                    third = reader.readString(fields[2])!!
                )
                )
        })
    }
}
