/*
 * Reads an AsPersistentButtonsTemplate: a required type name and message, plus a button list whose
 * elements ItemObjectReader parses.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.adapters.MessageFragment.AsPersistentButtonsTemplate
import com.apollographql.apollo.api.internal.ResponseReader

object GroupFragmentReader : (ResponseReader) -> AsPersistentButtonsTemplate {
    override fun invoke(reader: ResponseReader): AsPersistentButtonsTemplate {
        // The list and every element are forced non-null, so a null list or any null entry throws;
        // an empty list gives no buttons.
        return AsPersistentButtonsTemplate(
            typeName = reader.readString(AsPersistentButtonsTemplate.fields[0])!!,
            message = reader.readString(AsPersistentButtonsTemplate.fields[1])!!,
            buttons = reader.readList(AsPersistentButtonsTemplate.fields[2], ItemObjectReader)!!.map { it!! }
        )
    }
}
