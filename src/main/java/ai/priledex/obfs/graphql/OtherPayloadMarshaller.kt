package ai.priledex.obfs.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class OtherPayloadMarshaller(
  private val payload: OtherPayloadHolder
) : ResponseFieldMarshaller {
  /**
   * Writes typename, then errors, at FIELDS indices 0 and 1, with errors encoded by
   * ValidationErrorsListWriter.
   */
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(OtherPayloadHolder.FIELDS[0], payload.typename)
    writer.writeList(OtherPayloadHolder.FIELDS[1], payload.errors, ValidationErrorsListWriter)
  }
}
