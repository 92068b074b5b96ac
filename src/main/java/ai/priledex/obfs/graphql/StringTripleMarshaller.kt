/*
 * Writes a SignUpResult back into an Apollo response as three string fields, typename, userId and
 * password, taken in order from SignUpResult.fields indices 0 to 2.
 */
package ai.priledex.obfs.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class StringTripleMarshaller(val data: SignUpMutation.SignUpResult) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(SignUpMutation.SignUpResult.fields[0], data.typename)
    writer.writeString(SignUpMutation.SignUpResult.fields[1], data.userId)
    writer.writeString(SignUpMutation.SignUpResult.fields[2], data.password)
  }
}
