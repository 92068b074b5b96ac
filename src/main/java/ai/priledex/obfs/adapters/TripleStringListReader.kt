/*
 * Reads a ListItemMarshaller.Label from three required strings at fields 0, 1 and 2;
 * ListItemObjectReader calls it once per list element, and a null string makes !! throw.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseReader

object TripleStringListReader : Function1<ResponseReader, ListItemMarshaller.Label> {
    override fun invoke(reader: ResponseReader): ListItemMarshaller.Label {
        return (with(ListItemMarshaller.Label) {
            (ListItemMarshaller
                .Label(
                    first = reader.readString(fields[0])!!,
                    second = reader.readString(fields[1])!!,
                    third = reader.readString(fields[2])!!
                )
                )
        })
    }
}
