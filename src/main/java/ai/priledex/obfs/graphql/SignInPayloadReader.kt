/*
 * Builds a SignInPayload. __typename is required and result goes through StringPairReader. Errors,
 * when present, are decoded by CredentialsErrorCodeReader, and any null element throws.
 */
package ai.priledex.obfs.graphql

import ai.priledex.obfs.graphql.SignInMutation.SignInPayload
import com.apollographql.apollo.api.internal.ResponseReader

object SignInPayloadReader : (ResponseReader) -> SignInPayload {
  override fun invoke(reader: ResponseReader): SignInPayload {
    return SignInPayload(
      typename = reader.readString(SignInPayload.FIELDS[0])!!,
      result = reader.readObject(SignInPayload.FIELDS[1], StringPairReader),
      errors = reader.readList(SignInPayload.FIELDS[2], CredentialsErrorCodeReader)?.map { it!! }
    )
  }
}
