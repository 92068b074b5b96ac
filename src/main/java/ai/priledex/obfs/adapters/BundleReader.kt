/*
 * Builds a Bundle2 from a response reader by reading indexes zero to four in order and passing
 * them positionally to the constructor.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseReader

object BundleReader : (ResponseReader) -> ListItemMarshaller.Bundle2 {
    override fun invoke(reader: ResponseReader): ListItemMarshaller.Bundle2 {
        val __typename = reader.readString(ListItemMarshaller.Bundle2.fields[0])!!
        val title = reader.readString(ListItemMarshaller.Bundle2.fields[1])!!
        val subtitle = reader.readString(ListItemMarshaller.Bundle2.fields[2])
        val imageUrl = reader.readString(ListItemMarshaller.Bundle2.fields[3])
        // Both the list and every item must be non-null, so a single null element fails the whole
        // bundle read.
        val elements = reader.readList(ListItemMarshaller.Bundle2.fields[4], ElementListReader)!!.map {
            it!!
        }
        return ListItemMarshaller.Bundle2(
            __typename,
            title,
            subtitle,
            imageUrl,
            elements
        )
    }
}
