/*
 * Reads an AsQuickButtonsTemplate: a required type name and message, plus a button list whose
 * elements ListItemObjectReader parses.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.adapters.MessageFragment.AsQuickButtonsTemplate
import com.apollographql.apollo.api.internal.ResponseReader

object CollectionFragmentReader : (ResponseReader) -> AsQuickButtonsTemplate {
    override fun invoke(reader: ResponseReader): AsQuickButtonsTemplate {
        // The list and every element are forced non-null, so a null list or any null entry throws;
        // an empty list yields no buttons.
        return AsQuickButtonsTemplate(
            typeName = reader.readString(AsQuickButtonsTemplate.fields[0])!!,
            message = reader.readString(AsQuickButtonsTemplate.fields[1])!!,
            buttons = reader.readList(AsQuickButtonsTemplate.fields[2], ListItemObjectReader)!!.map { it!! }
        )
    }
}
