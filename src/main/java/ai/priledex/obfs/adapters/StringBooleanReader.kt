/*
 * Reads a ListItemMarshaller.Flag from a required string at field 0 and a required boolean at
 * field 1; if either read returns null, its !! throws NullPointerException.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseReader

object StringBooleanReader : Function1<ResponseReader, ListItemMarshaller.Flag> {
    override fun invoke(reader: ResponseReader): ListItemMarshaller.Flag {
        return (with(ListItemMarshaller.Flag) {
            (ListItemMarshaller
                .Flag(
                    first = reader.readString(fields[0])!!,
                    second = reader.readBoolean(fields[1])!!
                )
                )
        })
    }
}
