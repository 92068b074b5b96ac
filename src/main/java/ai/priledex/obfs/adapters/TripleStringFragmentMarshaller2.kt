/*
 * Writes a ListItemMarshaller.ItemRef's three strings to fields 0, 1 and 2 of its companion field
 * list, the same order TripleStringFragmentReader reads them; FragmentSetMarshaller uses it for
 * asItemLink.
 */
package ai.priledex.obfs.adapters

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class TripleStringFragmentMarshaller2(val fragment: ListItemMarshaller.ItemRef) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        ListItemMarshaller.ItemRef.fields[0].let { writer.writeString(it, fragment.first) }
        ListItemMarshaller.ItemRef.fields[1].let { writer.writeString(it, fragment.second) }
        ListItemMarshaller.ItemRef.fields[2].let { writer.writeString(it, fragment.third) }
    }
}
