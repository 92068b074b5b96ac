/*
 * Reads a ListItemMarshaller.Author from three required strings at fields 0, 1 and 2, the order
 * TripleStringMarshaller4 writes them in; a null string makes !! throw.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseReader

object TripleStringRecordReader : Function1<ResponseReader, ListItemMarshaller.Author> {
    override fun invoke(reader: ResponseReader): ListItemMarshaller.Author {
        return (with(ListItemMarshaller.Author) {
            (ListItemMarshaller
                .Author(
                    first = reader.readString(fields[0])!!,
                    second = reader.readString(fields[1])!!,
                    third = reader.readString(fields[2])!!
                )
                )
        })
    }
}
