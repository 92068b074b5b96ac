/*
 * Writes a SendFile reply back into an Apollo response: first its __typename, then the Message
 * fragment's fields through ResponseMarshaller, into the same object.
 */
package ai.priledex.obfs.graphql

import ai.priledex.obfs.adapters.ResponseMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class SendFileMarshaller(val fragment: SendFileMutation.SendFile) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(SendFileMutation.SendFile.FIELDS[0], fragment.__typename)
    // Fragment fields are written into this same object after __typename.
    writer.writeFragment(ResponseMarshaller(fragment.fragments.message))
  }
}
