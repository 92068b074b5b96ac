/*
 * Reads a ListItemMarshaller.Detail from four required string fields, taking fields 0 through 3 in
 * order into first through fourth.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseReader

object QuadStringReader : Function1<ResponseReader, ListItemMarshaller.Detail> {
    override fun invoke(reader: ResponseReader): ListItemMarshaller.Detail {
        // with on the companion lets fields refer to Detail's field list; any null value makes its
        // !! throw, so no partly filled Detail is returned.
        return (with(ListItemMarshaller.Detail) {
            (ListItemMarshaller
                .Detail(
                    first = reader.readString(fields[0])!!,
                    second = reader.readString(fields[1])!!,
                    third = reader.readString(fields[2])!!,
                    fourth = reader.readString(fields[3])!!
                )
                )
        })
    }
}
