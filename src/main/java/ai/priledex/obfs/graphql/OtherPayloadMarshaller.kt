/*
 * Writes a metadata payload back into a response: the type name goes under the first declared
 * field and the error list under the second, through ValidationErrorsListWriter.
 */
package ai.priledex.obfs.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class OtherPayloadMarshaller(
  private val payload: MetadataMutation.Metadata
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(MetadataMutation.Metadata.FIELDS[0], payload.typename)
    writer.writeList(MetadataMutation.Metadata.FIELDS[1], payload.errors, ValidationErrorsListWriter)
  }
}
