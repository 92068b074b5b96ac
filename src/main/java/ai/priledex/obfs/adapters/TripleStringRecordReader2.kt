/*
 * Reads a ListItemMarshaller.Contact2 from three required strings at fields 0, 1 and 2 of its
 * companion field list; a null value makes its !! throw NullPointerException.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseReader

object TripleStringRecordReader2 : Function1<ResponseReader, ListItemMarshaller.Contact2> {
    override fun invoke(reader: ResponseReader): ListItemMarshaller.Contact2 {
        return (with(ListItemMarshaller.Contact2) {
            (ListItemMarshaller
                .Contact2(
                    first = reader.readString(fields[0])!!,
                    second = reader.readString(fields[1])!!,
                    third = reader.readString(fields[2])!!
                )
                )
        })
    }
}
