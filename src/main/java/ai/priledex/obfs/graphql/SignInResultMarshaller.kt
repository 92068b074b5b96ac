/*
 * Writes a SignInResult back into a response: first its type name, then its token, under the two
 * fields SignInResult declares in that order.
 */
package ai.priledex.obfs.graphql

import ai.priledex.obfs.graphql.SignInMutation.SignInResult
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class SignInResultMarshaller(
  private val result: SignInResult
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(SignInResult.FIELDS[0], result.typename)
    writer.writeString(SignInResult.FIELDS[1], result.token)
  }
}
