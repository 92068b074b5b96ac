/*
 * Reads a Button2Url from three required strings at fields 0 to 2: type name, caption and url. Any
 * null throws through !!.
 */
package ai.priledex.obfs.adapters

import ai.priledex.obfs.adapters.MessageFragment.Button2Url
import com.apollographql.apollo.api.internal.ResponseReader

object ThumbFragmentReader : (ResponseReader) -> Button2Url {
    override fun invoke(reader: ResponseReader): Button2Url {
        return Button2Url(
            typeName = reader.readString(Button2Url.fields[0])!!,
            caption = reader.readString(Button2Url.fields[1])!!,
            url = reader.readString(Button2Url.fields[2])!!,
        )
    }
}
