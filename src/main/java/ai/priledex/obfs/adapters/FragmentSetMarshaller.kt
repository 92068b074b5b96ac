/*
 * Writes a ListItemMarshaller.ChildItem to an Apollo ResponseWriter: the __typename string first,
 * then one writeFragment call for each of its three variants, each variant going to the marshaller
 * that takes its type.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class FragmentSetMarshaller(val entry: ListItemMarshaller.ChildItem) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        ListItemMarshaller.ChildItem.fields[0].let { writer.writeString(it, entry.__typename) }
        // asItemLink holds an ItemRef, so it goes through TripleStringFragmentMarshaller2; an
        // absent variant makes the let yield null, which is what writeFragment then receives.
        writer.writeFragment((entry.asItemLink?.let { TripleStringFragmentMarshaller2(it) }))
        writer.writeFragment((entry.asAuthor?.let { TripleStringMarshaller4(it) }))
        writer.writeFragment((entry.asPhoto?.let { TitleFragmentMarshaller(it) }))
    }
}
