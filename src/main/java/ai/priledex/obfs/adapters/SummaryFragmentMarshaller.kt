/*
 * Writes an AsLocationTemplate as two strings at fields 0 and 1: its type name and message.
 * SummaryFragmentReader reads them back.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.adapters.MessageFragment.AsLocationTemplate
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class SummaryFragmentMarshaller(private val fragment: AsLocationTemplate) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(AsLocationTemplate.fields[0], fragment.typeName)
        writer.writeString(AsLocationTemplate.fields[1], fragment.message)
    }
}
