/*
 * Writes an ActiveMutation result to an Apollo response writer: the typename string first, then
 * the errors list through StringListWriter, in FIELDS order.
 */
package ai.priledex.obfs.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class ActiveMarshaller(val data: ActiveMutation.ActiveResult): ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(ActiveMutation.ActiveResult.FIELDS[0], data.typename)
    writer.writeList(ActiveMutation.ActiveResult.FIELDS[1], data.errors, StringListWriter)
  }
}
