/*
 * Serializes a send-button response object by writing its __typename string under the first field
 * definition, then passing the nested message fragment to that fragment's own marshaller.
 */
package ai.priledex.obfs.graphql

import ai.priledex.obfs.graphql.SendButtonMutation as Buttons
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ConfigFragmentMarshaller(val fragment: Buttons.SendButton) : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(Buttons.SendButton.FIELDS[0], fragment.__typename)
        fragment.fragments.message.apply {
            writer.writeFragment(marshaller())
        }
    }
}
