/*
 * Writes a Fragments object: its id as a string, then up to three fragments, each through its own
 * marshaller.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.adapters.ResponseModels.Fragments
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class FragmentsMarshaller(private val data: Fragments) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val fields = Fragments.RESPONSE_FIELDS
        writer.run {
            writeString(fields[0], data.id)
            // Each fragment is optional; ?.let skips building a marshaller and passes null to
            // writeFragment instead. The write order is record, entry, triple.
            writeFragment(data.record?.let(::TripleStringFragmentMarshaller))
            writeFragment(data.entry?.let(::TripleStringMarshaller2))
            writeFragment(data.triple?.let(::PageFragmentMarshaller))
        }
    }
}
