/*
 * Writes a Button2 to a response writer: the type name as a string, then each of its three
 * variants through a matching fragment marshaller.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.adapters.MessageFragment.Button2
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class CardFragmentMarshaller(private val fragment: Button2) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(Button2.fields[0], fragment.typeName)
        // ?.let turns a missing variant into a null argument, so writeFragment gets null rather
        // than a marshaller over absent data.
        writer.writeFragment(fragment.defaultVariant?.let { ItemFragmentMarshaller(it) })
        writer.writeFragment(fragment.urlVariant?.let { ThumbFragmentMarshaller(it) })
        writer.writeFragment(fragment.callVariant?.let { NameFragmentMarshaller(it) })
    }
}
