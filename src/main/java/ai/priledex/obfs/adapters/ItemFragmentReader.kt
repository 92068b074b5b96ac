/*
 * Reads a Button2Default from three required strings at fields 0 to 2: type name, caption and
 * button id. Any null among them throws through !!.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.adapters.MessageFragment.Button2Default
import com.apollographql.apollo.api.internal.ResponseReader

object ItemFragmentReader : (ResponseReader) -> Button2Default {
    override fun invoke(reader: ResponseReader): Button2Default {
        return Button2Default(
            typeName = reader.readString(Button2Default.fields[0])!!,
            caption = reader.readString(Button2Default.fields[1])!!,
            buttonId = reader.readString(Button2Default.fields[2])!!
        )
    }
}
