/*
 * Reads an AsText from the response by fields[0] and fields[1]; a null type name or value throws a
 * NullPointerException through !!.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.adapters.MessageFragment.AsText
import com.apollographql.apollo.api.internal.ResponseReader

object AuthorFragmentReader : (ResponseReader) -> AsText {
    override fun invoke(reader: ResponseReader): AsText {
        return AsText(
            typeName = reader.readString(AsText.fields[0])!!,
            value = reader.readString(AsText.fields[1])!!
        )
    }
}
