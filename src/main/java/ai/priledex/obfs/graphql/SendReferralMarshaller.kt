/*
 * Writes a SendReferralMutation.SendReferral response object: the typename field first, then the
 * message fragment's own marshaller into that same object.
 */
package ai.priledex.obfs.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class SendReferralMarshaller(
    private val fragment: SendReferralMutation.SendReferral,
) : ResponseFieldMarshaller {

    override fun marshal(writer: ResponseWriter) {
        writer.writeString(SendReferralMutation.SendReferral.FIELDS[0], fragment.__typename)
        writer.writeFragment(fragment.fragments.message.marshaller())
    }
}
