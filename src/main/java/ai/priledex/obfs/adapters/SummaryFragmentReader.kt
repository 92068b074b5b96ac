/*
 * Reads an AsLocationTemplate from a required type name and message at fields 0 and 1; a null in
 * either throws through !!.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.adapters.MessageFragment.AsLocationTemplate
import com.apollographql.apollo.api.internal.ResponseReader

object SummaryFragmentReader : (ResponseReader) -> AsLocationTemplate {
    override fun invoke(reader: ResponseReader): AsLocationTemplate {
        return AsLocationTemplate(
            typeName = reader.readString(AsLocationTemplate.fields[0])!!,
            message = reader.readString(AsLocationTemplate.fields[1])!!
        )
    }
}
