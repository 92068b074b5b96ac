/*
 * Builds a Button1 from a required type name and three variants, each parsed by its own reader
 * through readFragment on fields 1 to 3.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.adapters.MessageFragment.Button1
import com.apollographql.apollo.api.internal.ResponseReader

object BlockFragmentReader : (ResponseReader) -> Button1 {
    override fun invoke(reader: ResponseReader): Button1 {
        // Only the type name is forced non-null; whatever readFragment returns for a variant, null
        // included, is stored without a check.
        return Button1(
            typeName = reader.readString(Button1.fields[0])!!,
            defaultVariant = reader.readFragment(Button1.fields[1], RecordReader),
            urlVariant = reader.readFragment(Button1.fields[2], EntryReader),
            callVariant = reader.readFragment(Button1.fields[3], TripleReader)
        )
    }
}
