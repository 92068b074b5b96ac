/*
 * Writes an InactiveResult back into an Apollo response: its typename first, then its errors list,
 * with StringListWriter2 writing each item.
 */
package ai.priledex.obfs.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class StringListMarshaller(val data: InactiveMutation.InactiveResult) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(InactiveMutation.InactiveResult.fields[0], data.typename)
    writer.writeList(InactiveMutation.InactiveResult.fields[1], data.errors, StringListWriter2)
  }
}
