/*
 * Writes a DisableNotificationsMutation.Payload into Apollo's response form, mirroring
 * DisableNotificationsPayloadReader, which reads the typename and errors list back.
 */
package ai.priledex.obfs.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class DisableNotificationsPayloadMarshaller(
  private val payload: DisableNotificationsMutation.Payload
) : ResponseFieldMarshaller {
  /**
   * Writes typename, then errors, at FIELDS indices 0 and 1.
   */
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(DisableNotificationsMutation.Payload.FIELDS[0], payload.typename)
    writer.writeList(DisableNotificationsMutation.Payload.FIELDS[1], payload.errors, ErrorsListWriter)
  }
}
