package ai.priledex.obfs.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class DisableNotificationsPayloadMarshaller(
  private val payload: PayloadHolder
) : ResponseFieldMarshaller {
  /**
   * Writes typename, then errors, at FIELDS indices 0 and 1.
   */
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(PayloadHolder.FIELDS[0], payload.typename)
    writer.writeList(PayloadHolder.FIELDS[1], payload.errors, ErrorsListWriter)
  }
}
