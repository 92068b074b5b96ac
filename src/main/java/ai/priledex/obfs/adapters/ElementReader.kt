/*
 * Builds a ChildItem from a response reader: a required type name, then three fragments, each
 * parsed by its own fragment reader.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseReader

object ElementReader : (ResponseReader) -> ListItemMarshaller.ChildItem {
    override fun invoke(reader: ResponseReader): ListItemMarshaller.ChildItem {
        val __typename = reader.readString(ListItemMarshaller.ChildItem.fields[0])!!
        // Fragments come from fields one to three and none is forced non-null, so any of them may
        // be null in the result.
        val itemRef =
            reader.readFragment(ListItemMarshaller.ChildItem.fields[1], TripleStringFragmentReader)
        val author =
            reader.readFragment(ListItemMarshaller.ChildItem.fields[2], TripleStringRecordReader)
        val image = reader.readFragment(ListItemMarshaller.ChildItem.fields[3], TitleFragmentReader)
        return ListItemMarshaller.ChildItem(
            __typename,
            itemRef,
            author,
            image
        )
    }
}
