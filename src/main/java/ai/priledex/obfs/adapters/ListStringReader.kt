/*
 * Builds a ListItemMarshaller.Group2 from two required strings at fields 0 and 1 and a required
 * list at field 2, whose items FeedItemObjectReader reads.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseReader

object ListStringReader : Function1<ResponseReader, ListItemMarshaller.Group2> {
    override fun invoke(reader: ResponseReader): ListItemMarshaller.Group2 {
        // with on the companion lets fields refer to Group2's field list; a null string, a null
        // list or any null element makes a !! throw NullPointerException.
        return (with(ListItemMarshaller.Group2) {
            (ListItemMarshaller
                .Group2(
                    first = reader.readString(fields[0])!!,
                    second = reader.readString(fields[1])!!,
                    third = reader.readList(fields[2], FeedItemObjectReader)!!.map { it!! }
                )
                )
        })
    }
}
